package N3;

import java.io.Closeable;
import okhttp3.ResponseBody;

/** OkHttp's Response under a partly shortened name: body and code read as fields. */
public final class Response implements Closeable {
    public final okhttp3.Response response;
    public final ResponseBody body;
    public final int code;

    public Response(okhttp3.Response response) {
        this.response = response;
        this.body = response.body();
        this.code = response.code();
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
        return other instanceof Response && ((Response) other).response.equals(response);
    }

    @Override
    public int hashCode() {
        return response.hashCode();
    }
}
