package N3;

import okhttp3.HttpUrl;

/** OkHttp's HttpUrl under its shortened name: d is the host, b() encodedPath(), d() encodedQuery(). */
public final class m_2 {
    public final HttpUrl url;
    public final String d;

    public m_2(HttpUrl url) {
        this.url = url;
        this.d = url.host();
    }

    public String b() {
        return url.encodedPath();
    }

    public String d() {
        return url.encodedQuery();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof m_2 && ((m_2) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
