package e2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** OkHttp's RequestBody.create(String, MediaType) under its shortened name. */
public final class c3_2 {
    private c3_2() {}

    public static RequestBody a(String content, MediaType contentType) {
        return RequestBody.create(content, contentType);
    }

    public static RequestBody a(String content, N3.o_2 contentType) {
        return RequestBody.create(content, contentType == null ? null : contentType.mediaType);
    }
}
