package C1;

/** OkHttp's Request under its shortened name: f is the url, e the method, h the body. */
public final class a_2 extends Request {
    public final N3.m_2 f;
    public final String e;
    public final D0.f h;

    public a_2(okhttp3.Request request) {
        super(request);
        this.f = new N3.m_2(request.url());
        this.e = request.method();
        this.h = request.body() == null ? null : new D0.f(request.body());
    }
}
