package http;

import java.io.Closeable;
import okhttp3.Response;

/** OkHttp's Response under an invented name: body, status and statusCode (the code) read as fields. */
public final class HttpResponse implements Closeable {
    public final Response response;
    public final HttpResponseBody body;
    public final int status;
    public final int statusCode;

    public HttpResponse(Response response) {
        this.response = response;
        this.body = response.body() == null ? null : new HttpResponseBody(response.body());
        this.status = response.code();
        this.statusCode = response.code();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    @Override
    public void close() {
        response.close();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HttpResponse && ((HttpResponse) other).response.equals(response);
    }

    @Override
    public int hashCode() {
        return response.hashCode();
    }
}
