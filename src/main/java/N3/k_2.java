package N3;

import okhttp3.Headers;

/** OkHttp's Headers under its shortened name, made from alternating names and values. */
public final class k_2 {
    public final Headers headers;

    public k_2(String[] namesAndValues) {
        this.headers = Headers.of(namesAndValues);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k_2 && ((k_2) other).headers.equals(headers);
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }
}
