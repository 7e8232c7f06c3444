/*
 * OkHttp interceptor that serves matching API calls over the relay connection held in RelayClient
 * instead of by direct HTTP. For a matching request it wraps the method, the path with its query,
 * the body and a 60-second expiry into a JSON envelope. It registers a PendingRequest in
 * RelayClient.requests under a random id, sends the envelope, and blocks until the pending future
 * yields a Reply or the wait fails. The Reply's status and body are then turned into an HTTP/1.1
 * response with a JSON content type.
 */
package app.companion.ui;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;
import okio.Buffer;
import json.JsonObject;

/**
 * Requests go to the relay only when their host matches a host in CompanionStore.RELAY_URLS and the
 * path qualifies. The interceptor then builds the response itself and never calls chain.proceed for
 * them.
 */
public final class RelayInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        List list = CompanionStore.RELAY_URLS;
        // An empty relay list turns relaying off, so every request is passed on.
        if (list.isEmpty()) return chain.proceed(request);
        boolean matched = false;
        // Hosts are compared exactly. A relay URL whose host cannot be parsed gives null and
        // matches no request host.
        for (Iterator iterator = list.iterator(); iterator.hasNext();) if (Intrinsics.areEqual(Uri.parse((String) iterator.next()).getHost(), request.url().host())) {
            matched = true;
            break;
        }
        // Only /health or paths under /api/v1/ qualify, compared case-sensitively. For example,
        // /api/v1/focus is relayed, while /api/v2/x and /API/v1/x are passed on.
        if (!matched || !request.url().encodedPath().equals("/health") && !StringsKt.startsWith(request.url().encodedPath(), "/api/v1/", false)) return chain.proceed(request);
        Reply reply;
        Context relayAppContext = RelayClient.appContext;
        if (relayAppContext != null) {
            RelayClient.init(relayAppContext);
            Buffer bodyBuf = new Buffer();
            RequestBody rb = request.body();
            if (rb != null) rb.writeTo(bodyBuf);
            // The body is buffered in full and read as UTF-8 text; a request with no body becomes
            // an empty string.
            String requestBody = bodyBuf.readUtf8();
            byte[] bodyBytes = requestBody.getBytes(Charsets.UTF_8);
            // The limit applies to the UTF-8 byte count, not the character count. 30,000
            // characters of three-byte text make 90,000 bytes, so they get a 413 reply and nothing
            // is sent.
            if (bodyBytes.length > 60000) reply = new Reply(413, "{\"detail\":\"Request too large\"}");
            else {
                String requestId = UUID.randomUUID().toString();
                String path = request.url().encodedPath();
                String query = request.url().encodedQuery();
                String pathAndQuery = path.concat(query == null ? "" : "?".concat(query));
                JsonObject envelope = new JsonObject();
                envelope.put("request_id", requestId);
                envelope.put("method", request.method());
                envelope.put("path", pathAndQuery);
                envelope.put("body", requestBody);
                long now = System.currentTimeMillis();
                // Both timestamps are in whole seconds, and expires_at is 60 seconds after the
                // current time.
                envelope.put("created_at", now / 1000);
                envelope.put("expires_at", (System.currentTimeMillis() / 1000) + 60);
                CompletableFuture future = new CompletableFuture();
                PendingRequest pending = new PendingRequest(envelope, future);
                ConcurrentHashMap concurrentHashMap = RelayClient.requests;
                // The entry is registered before sending so that a reply arriving at once can find
                // it. The finally block removes it on every exit, whether the call succeeds, fails
                // or throws.
                concurrentHashMap.put(requestId, pending);
                try {
                    // If the relay is not ready in time, a reconnect is requested, and the reply
                    // is not_submitted because nothing was sent.
                    if (!RelayClient.readyLatch.await(TimeUnit.SECONDS)) {
                        RelayClient.reconnectNow(relayAppContext);
                        reply = new Reply(503, "{\"detail\":\"Relay connection timed out\",\"delivery_state\":\"not_submitted\"}");
                    } else if (!RelayClient.send(relayAppContext, envelope)) reply = new Reply(503, "{\"detail\":\"Relay is offline\",\"delivery_state\":\"not_submitted\"}");
                    else {
                        // Waits at most 75 seconds for the reply. A timeout, an interruption or a
                        // future completed with an error all land in the catch block.
                        Object result = future.get(75L, TimeUnit.SECONDS);
                        reply = (Reply) result;
                    }
                } catch (Exception exception) {
                    // Drop the relay connection so a fresh one is opened for the next request
                    synchronized (RelayClient.lock) {
                        WebSocket webSocket = RelayClient.socket;
                        if (webSocket != null) webSocket.cancel();
                    }
                    JsonObject failure = new JsonObject();
                    failure.put("detail", "No response from computer; check original chat before retrying");
                    // delivery_state reports whether the pending request had been marked submitted
                    // before the wait failed, so the caller can tell whether the request may
                    // already have run.
                    failure.put("delivery_state", pending.submitted.get() ? "submitted_unknown" : "not_submitted");
                    String json = failure.toString();
                    reply = new Reply(503, json);
                } finally {
                    concurrentHashMap.remove(requestId);
                }
            }
        }
        else reply = new Reply(503, "{\"detail\":\"Relay is not ready\"}");
        // Stays empty, so the response carries no headers.
        ArrayList headerValues = new ArrayList(20);
        Protocol protocol = Protocol.HTTP_1_1;
        int code = reply.status;
        // Any 2xx status gets the reason phrase OK, and every other status gets Relay error.
        String message = (200 <= code && code < 300) ? "OK" : "Relay error";
        String body = reply.body;
        MediaType mediaType = PcBridge.jsonType;
        Charset charset = Charsets.UTF_8;
        // If the content type names no charset, charset=utf-8 is appended, and the body is sent
        // with no content type if that re-parse fails. If a charset is named, the body is encoded
        // in it.
        if (mediaType != null) {
            Charset parsed = mediaType.charset(null);
            if (parsed == null) {
                String withUtf8 = mediaType + "; charset=utf-8";
                try {
                    mediaType = MediaType.get(withUtf8);
                } catch (IllegalArgumentException exception) {
                    mediaType = null;
                }
            } else charset = parsed;
        }
        Buffer buf = new Buffer();
        int endIndex = body.length();
        if (endIndex < 0) throw new IllegalArgumentException(("endIndex < beginIndex: " + endIndex + " < 0").toString());
        if (endIndex > body.length()) throw new IllegalArgumentException(("endIndex > string.length: " + endIndex + " > " + body.length()).toString());
        if (charset.equals(Charsets.UTF_8)) buf.writeUtf8(body, 0, endIndex);
        else {
            String substring = body.substring(0, endIndex);
            byte[] bytes = substring.getBytes(charset);
            buf.write(bytes, 0, bytes.length);
        }
        // The content length is the buffered byte size, so multi-byte text is counted in bytes.
        ResponseBody responseBody = ResponseBody.create(buf, mediaType, buf.size());
        if (code < 0) throw new IllegalStateException(("code < 0: " + code).toString());
        String[] strArr = (String[]) headerValues.toArray(new String[0]);
        // The response is built directly around the original request, with no handshake, network
        // or cache response, and with zero sent and received times.
        return new Response(request, protocol, message, code, null, Headers.of(strArr), responseBody, null, null, null, 0L, 0L, null);
    }
}
