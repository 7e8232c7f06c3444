/*
 * Routes OkHttp WebSocket events by kind. Kind 0 treats the context as an AgentService: it toggles
 * the service's connected flag, arms or cancels the eventCatchup callback on the service handler,
 * and calls retry after a close or failure. Other kinds hand the socket and the reason to
 * RelayClient. The OkHttp overrides at the bottom only adapt their arguments and then call
 * onConnected, onDisconnected and onFailure(WebSocket, Exception), so those three methods hold all
 * the behavior.
 */
package app.companion.ui;

import android.content.Context;

import com.cj.companion.AgentService;

import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import okhttp3.Response;
import okhttp3.WebSocket;

/**
 * Connection callbacks: kind 0 drives the AgentService, any other kind forwards to RelayClient.
 */
public final class ConnectionHandler extends okhttp3.WebSocketListener {
    public final int kind;
    public final Context context;

    /**
     * kind is fixed for the life of the listener and selects the branch in each callback. For kind
     * 0 the context must be an AgentService, or the casts below throw ClassCastException.
     */
    public ConnectionHandler(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    public final void onDisconnected(WebSocket webSocket, String reason) {
        Context context = this.context;
        switch (kind) {
            case 0: { // AgentService
                AgentService service = (AgentService) context;
                service.connected = false;
                // Cancels the catch-up that onConnected posted, so it cannot run after the socket
                // has already closed.
                service.getHandler().removeCallbacks(service.eventCatchup);
                // retry runs only after connected is false and the catch-up is cancelled, so the
                // next attempt starts from a disconnected state.
                service.retry();
                return;
            }
            default: {
                RelayClient.onSocketClosed(context, webSocket, reason);
                return;
            }
        }
    }

    public final void onFailure(WebSocket webSocket, Exception error) {
        Context context = this.context;
        switch (kind) {
            case 0: { // AgentService
                AgentService service = (AgentService) context;
                service.connected = false;
                service.getHandler().removeCallbacks(service.eventCatchup);
                List diagnosticLog = CompanionStore.RELAY_URLS;
                // Unlike a clean close, a failure also appends a line to the diagnostic log before
                // retrying.
                CompanionStore.appendDiagnosticLog(service, "电脑连接中断，正在重试");
                service.retry();
                return;
            }
            default: {
                String message = error.getMessage();
                // A failure with no message is reported as an empty reason, so onSocketClosed
                // always receives a non-null string.
                RelayClient.onSocketClosed(context, webSocket, message == null ? "" : message);
                return;
            }
        }
    }

    public void onConnected(WebSocket webSocket, Response response) {
        // Kind 0 drives the service; other kinds mark the relay ready for requests.
        switch (kind) {
            case 0: { // AgentService
                AgentService service = (AgentService) context;
                service.connected = true;
                // Removing before posting leaves exactly one pending catch-up even if open fires
                // again. It runs 10000 ms later unless a close or failure removes it first.
                service.getHandler().removeCallbacks(service.eventCatchup);
                service.getHandler().postDelayed(service.eventCatchup, 10000L);
                webSocket.send("ping");
                CompanionUi.showAgentNotification(service, "Windows 已连接。");
                // The approval events are sent in a coroutine on service.scope, so onConnected
                // returns without waiting for the send.
                BuildersKt.launch(service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ApprovalEventSender(service).send((kotlin.coroutines.Continuation) continuation));
                return;
            }
            default:
                RelayClient.onSocketOpen(webSocket);
                return;
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // Kind 0 ignores messages; the relay (kind 1) sends replies to pending requests and events, encrypted and signed.
        if (kind != 0) RelayClient.onMessage(context, text);
    }

    public final void onIgnored(WebSocket webSocket, Response response) {
    }

    // OkHttp's callbacks, handed on to the ones above.
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        onConnected(webSocket, response);
    }

    // The other side's close is answered, so OkHttp reports the socket closed (onClosed).
    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        onDisconnected(webSocket, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable error, Response response) {
        // A Throwable that is not an Exception, such as an Error, is wrapped, so the message
        // handed on is that throwable's toString(). The Response is dropped.
        onFailure(webSocket, error instanceof Exception ? (Exception) error : new Exception(error));
    }
}
