package N3;

import okhttp3.WebSocket;

/** OkHttp's WebSocket under its shortened name (a4.f is the one OkHttp hands in). */
public interface x_2 extends WebSocket {
}
