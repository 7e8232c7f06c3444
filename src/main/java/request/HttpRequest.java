package request;

import okhttp3.Request;

/** OkHttp's Request under an invented name. */
public final class HttpRequest {
    public final Request request;

    public HttpRequest(Request request) {
        this.request = request;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HttpRequest && ((HttpRequest) other).request.equals(request);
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
