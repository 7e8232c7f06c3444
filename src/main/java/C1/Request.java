package C1;

/** OkHttp's Request under a partly shortened name; C1.a_2 is the same under its shortened name. */
public class Request {
    public final okhttp3.Request request;

    public Request(okhttp3.Request request) {
        this.request = request;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Request && ((Request) other).request.equals(request);
    }

    @Override
    public int hashCode() {
        return request.hashCode();
    }

    @Override
    public String toString() {
        return request.toString();
    }
}
