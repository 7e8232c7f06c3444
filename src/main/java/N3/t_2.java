package N3;

import java.io.Closeable;
import okhttp3.Response;

/** OkHttp's Response under its shortened name: b() is isSuccessful, j the body, g the code. */
public final class t_2 implements Closeable {
    public final Response response;
    public final u_2 j;
    public final int g;

    public t_2(Response response) {
        this.response = response;
        this.j = response.body() == null ? null : new u_2(response.body());
        this.g = response.code();
    }

    /** The full constructor; the handshake, the other responses and the exchange are left out. */
    public t_2(C1.a_2 request, r_2 protocol, String message, int code, Object handshake, k_2 headers, u_2 body,
            Object networkResponse, Object cacheResponse, Object priorResponse, long sentAt, long receivedAt, Object exchange) {
        this(new Response.Builder().request(request.request).protocol(protocol.protocol).message(message).code(code)
                .headers(headers.headers).body(body == null ? null : body.body).sentRequestAtMillis(sentAt)
                .receivedResponseAtMillis(receivedAt).build());
    }

    public boolean b() {
        return response.isSuccessful();
    }

    @Override
    public void close() {
        response.close();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof t_2 && ((t_2) other).response.equals(response);
    }

    @Override
    public int hashCode() {
        return response.hashCode();
    }
}
