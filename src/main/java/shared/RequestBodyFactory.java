package shared;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** OkHttp's RequestBody.create(String, MediaType) under an invented name. */
public final class RequestBodyFactory {
    private RequestBodyFactory() {}

    public static RequestBody create(String content, MediaType contentType) {
        return RequestBody.create(content, contentType);
    }
}
