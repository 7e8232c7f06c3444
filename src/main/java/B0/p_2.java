package B0;

import okhttp3.Request;
import okhttp3.RequestBody;

/** OkHttp's Request.Builder under its shortened name: m url, j header, l method, e build. */
public final class p_2 extends Request.Builder {
    public p_2 m(String url) {
        url(url);
        return this;
    }

    public p_2 j(String name, String value) {
        header(name, value);
        return this;
    }

    public p_2 l(String method, RequestBody body) {
        method(method, body);
        return this;
    }

    public C1.a_2 e() {
        return new C1.a_2(build());
    }
}
