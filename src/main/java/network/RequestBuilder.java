package network;

import okhttp3.Request;
import okhttp3.RequestBody;

/** OkHttp's Request.Builder under an invented name; build() gives the request as requests.HttpRequest. */
public final class RequestBuilder {
    public final Request.Builder builder = new Request.Builder();

    public RequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public RequestBuilder header(String name, String value) {
        builder.header(name, value);
        return this;
    }

    public RequestBuilder method(String method, RequestBody body) {
        builder.method(method, body);
        return this;
    }

    public requests.HttpRequest build() {
        return new requests.HttpRequest(builder.build());
    }
}
