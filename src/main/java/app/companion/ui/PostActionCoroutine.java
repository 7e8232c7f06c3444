/*
 * Sends an assistant action to the stored server and turns the outcome into a message to show the
 * user. The JSON body is posted with a bearer token to the action endpoint on the stored server
 * address, using the shared client and a blocking call. The reply's status and its message field
 * pick the text. Any Exception raised while building or running the request yields a fixed
 * cannot-connect message instead of propagating.
 */
package app.companion.ui;

import android.content.Context;

import java.util.List;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;
import json.JsonObject;

public final class PostActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final Context context;
    public final JsonObject body;

    public PostActionCoroutine(Context context, JsonObject body, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.body = body;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((PostActionCoroutine) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Each run gets a fresh instance carrying the same context and body, with the coroutine scope
     * stored for invokeSuspend.
     */
    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        PostActionCoroutine postActionCoroutine = new PostActionCoroutine(this.context, this.body, continuation);
        postActionCoroutine.scope = receiver;
        return postActionCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Context context = this.context;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        try {
            Request.Builder requestBuilder = new Request.Builder();
            List relayUrls = CompanionStore.RELAY_URLS;
            requestBuilder.url(CompanionStore.getServer(context).concat("/api/v1/assistant/action"));
            requestBuilder.header("Authorization", "Bearer ".concat(CompanionStore.getToken(context)));
            String payload = this.body.toString();
            Intrinsics.checkNotNullExpressionValue(payload, "toString(...)");
            requestBuilder.method("POST", RequestBody.create(payload, PcBridge.jsonType));
            Request request = requestBuilder.build();
            OkHttpClient client = PcBridge.client;
            client.getClass();
            // execute is a blocking call that holds whichever thread runs this coroutine until the
            // response arrives.
            Response response = new RealCall(client, request, false).execute();
            String message;
            try {
                Object parsed;
                try {
                    ResponseBody responseBody = response.body();
                    String text = responseBody != null ? responseBody.string() : null;
                    // A null body is parsed as an empty string, and a read or parse error is
                    // captured as a failure rather than thrown.
                    parsed = new JsonObject(text == null ? "" : text);
                } catch (Throwable th) {
                    parsed = ResultKt.createFailure(th);
                }
                // An unreadable reply falls back to an empty object
                JsonObject emptyJson = new JsonObject();
                JsonObject json = (JsonObject) (parsed instanceof Failure ? emptyJson : parsed);
                // On a successful status the server's message field is shown, or a default text
                // when that field is absent.
                if (response.isSuccessful()) {
                    message = json.optString("message", "已处理。");
                } else {
                    int code = response.code();
                    // 409 (HTTP Conflict) gets its own message; any other code, for example 500,
                    // yields the retry text with 500 embedded in it.
                    message = code == 409 ? "这条提醒已在另一台设备处理。" : "处理失败（" + code + "），请稍后重试。";
                }
            } catch (Throwable th) {
                // The response is closed on this error path and again on the normal path below
                // before the message is returned.
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            CloseableKt.closeFinally(response, null);
            return message;
        } catch (Exception e) {
            return "电脑暂时无法连接，这条提醒没有处理。";
        }
    }
}
