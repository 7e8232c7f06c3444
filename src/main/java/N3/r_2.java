package N3;

import okhttp3.Protocol;

/** OkHttp's Protocol under its shortened name (only HTTP_1_1 is used). */
public final class r_2 {
    public static final r_2 HTTP_1_1 = new r_2(Protocol.HTTP_1_1);

    public final Protocol protocol;

    public r_2(Protocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof r_2 && ((r_2) other).protocol == protocol;
    }

    @Override
    public int hashCode() {
        return protocol.hashCode();
    }

    @Override
    public String toString() {
        return protocol.toString();
    }
}
