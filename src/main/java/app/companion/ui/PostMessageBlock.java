/*
 * Sends one chat message to the paired computer's server and resolves to a display string rather
 * than a parsed object. Before sending, certain phrases in the message trigger a relay reconnect
 * when a relay room is configured. The POST carries the text and profile id; a successful reply
 * yields the answer field, HTTP errors map to fixed user-facing texts, and network or parsing
 * failures yield an offline notice.
 */
package app.companion.ui;

import android.content.Context;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;
import json.JsonObject;

/**
 * invokeSuspend never suspends, so the POST blocks the thread running this coroutine.
 */
public final class PostMessageBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;
    public final Context ctx;
    public final String profileId;

    public PostMessageBlock(Context context, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.ctx = context;
        this.message = str;
        this.profileId = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PostMessageBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PostMessageBlock(this.ctx, this.message, this.profileId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable failure;
        String result;
        String reply;
        Response response;
        Exception error;
        PcBridge pcBridge;
        JsonObject jsonObject;
        ResultKt.throwOnFailure(obj);
        pcBridge = PcBridge.INSTANCE;
        String message = this.message;
        Context context = this.ctx;
        // Case-sensitive substring checks: either of the first two phrases alone triggers, or the
        // third phrase together with any of the last three.
        if (StringsKt.contains(message, "自检", false) || StringsKt.contains(message, "检查连接", false) || (StringsKt.contains(message, "修复", false) && (StringsKt.contains(message, "问题", false) || StringsKt.contains(message, "连接", false) || StringsKt.contains(message, "联网", false)))) {
            // Reconnect only when a relay room is set; either way the message is still posted
            // below.
            if (!StringsKt.isBlank(CompanionStore.getRelayRoom(context))) {
                CompanionStore.appendDiagnosticLog(context, "知安收到连接自检请求，正在恢复通道");
                RelayClient.reconnectNow(context);
            }
        }
        jsonObject = new JsonObject();
        jsonObject.put("text", this.message);
        jsonObject.put("profile_id", this.profileId);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(CompanionStore.getServer(context).concat("/api/v1/chat"));
        requestBuilder.header("Authorization", "Bearer ".concat(CompanionStore.getToken(context)));
        String payload = jsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(payload, "toString(...)");
        requestBuilder.method("POST", RequestBody.create(payload, PcBridge.jsonType));
        Request request = requestBuilder.build();

        try {
            OkHttpClient httpClient = PcBridge.client;
            httpClient.getClass();
            // Any exception while executing returns the offline text; no response exists, so
            // nothing needs closing.
            response = new RealCall(httpClient, request, false).execute();
        } catch (Exception exception) {
            error = exception;
            result = "暂时无法连接电脑上的 Jarvis。";
            return result;
        }
        try {
            ResponseBody responseBody = response.body();
            String bodyText = responseBody != null ? responseBody.string() : null;
            // The body is parsed before the status is checked, so if the JsonObject constructor
            // throws on an empty or non-JSON error body, the status-specific texts below are
            // skipped and the offline text is returned.
            JsonObject replyJson = new JsonObject(bodyText == null ? "" : bodyText);
            if (response.isSuccessful()) {
                // A missing or blank answer becomes a retry prompt rather than an empty reply.
                reply = replyJson.optString("answer", "");
                if (StringsKt.isBlank(reply)) {
                    reply = "知安暂时没有生成回复，请再试一次。";
                }
            } else {
                int code = response.code();
                // Known statuses map to fixed texts: 401 asks for re-pairing, 404 reports that the
                // computer side is not updated, and 503 or 504 report an automatic reconnect.
                if (code == 401) {
                    reply = "设备授权已失效，请在设置里重新扫码配对。";
                } else if (code == 404) {
                    reply = "电脑端的聊天功能尚未更新，请检查电脑上的 CJ Agent。";
                } else if (code == 503 || code == 504) {
                    reply = "手机暂时未连到电脑，正在自动重连。配对数据已保留，连接恢复后再试。";
                } else {
                    String detail = replyJson.optString("detail", "");
                    Intrinsics.checkNotNull(detail);
                    // Other statuses show the server's detail verbatim unless it is blank or
                    // exactly Not Found; e.g. a 500 with no detail yields the generic text
                    // containing 500.
                    reply = (StringsKt.isBlank(detail) || detail.equals("Not Found")) ? null : detail;
                    if (reply == null) {
                        reply = "知安暂时无法回复（" + code + "），请在设置里运行一键检查。";
                    }
                }
            }
        } catch (Throwable caught) {
            failure = caught;
            try {
                try {
                    // closeFinally keeps the original failure primary and attaches any close error
                    // as suppressed; only Exception subtypes reach the offline fallback, while
                    // Errors propagate.
                    throw failure;
                } catch (Throwable rethrown) {
                    // Close the response, then rethrow; exceptions fall back to the offline message
                    CloseableKt.closeFinally(response, failure);
                    throw sneakyThrow(rethrown);
                }
            } catch (Exception exception) {
                error = exception;
                return "暂时无法连接电脑上的 Jarvis。";
            }
        }
        try {
            // If closing fails, the computed reply is discarded and the offline text returned
            // instead.
            CloseableKt.closeFinally(response, null);
            result = reply;
            return result;
        } catch (Exception exception) {
            error = exception;
        }
        result = "暂时无法连接电脑上的 Jarvis。";
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
