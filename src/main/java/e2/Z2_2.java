package e2;

import okhttp3.MediaType;

/** OkHttp's MediaType.get(String) under its shortened name. */
public final class Z2_2 {
    private Z2_2() {}

    public static N3.o_2 a(String text) {
        return new N3.o_2(MediaType.get(text));
    }
}
