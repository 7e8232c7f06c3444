package a4;

import okhttp3.Request;
import okhttp3.WebSocket;
import okio.ByteString;

/**
 * The WebSocket OkHttp hands in (RealWebSocket) under its shortened name: g(text) is send(text);
 * the field g stands for its call, whose d() cancels the socket (= WebSocket.cancel()).
 */
public final class f implements N3.x_2 {
    public final WebSocket socket;
    public final f g = this;

    public f(WebSocket socket) {
        this.socket = socket;
    }

    public boolean g(String text) {
        return socket.send(text);
    }

    public void d() {
        socket.cancel();
    }

    @Override
    public Request request() {
        return socket.request();
    }

    @Override
    public long queueSize() {
        return socket.queueSize();
    }

    @Override
    public boolean send(String text) {
        return socket.send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        return socket.send(bytes);
    }

    @Override
    public boolean close(int code, String reason) {
        return socket.close(code, reason);
    }

    @Override
    public void cancel() {
        socket.cancel();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f && ((f) other).socket.equals(socket);
    }

    @Override
    public int hashCode() {
        return socket.hashCode();
    }
}
