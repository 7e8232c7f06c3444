/*
 * Coroutine body that reports a finished focus period to the server and returns the task the
 * server sends back. It builds a JSON object holding the current profile id, the task id and the
 * minutes. It POSTs that object with a bearer token to the server's /api/v1/focus endpoint through
 * PcBridge's shared client, and parses a successful reply with PcBridge.parseTask. Any failure
 * ends in null instead of an exception: the network call, a non-success status, reading the body
 * or closing the response.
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
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;
import json.JsonObject;

public final class FocusSessionSender extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create; invokeSuspend reads it back at start.
     */
    public Object result;
    public final Context context;
    public final int minutes;
    public final String taskId;

    public FocusSessionSender(Context ctx, String s, int min, Continuation continuation) {
        super(2, continuation);
        context = ctx;
        taskId = s;
        minutes = min;
    }

    @Override
    public final Object invoke(Object cs, Object cont) {
        // Each invoke builds a fresh instance through create, so the captured context, task id and
        // minutes are copied into a new coroutine every time it is launched.
        return ((FocusSessionSender) create((CoroutineScope) cs, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FocusSessionSender sender;
        String s = taskId;
        int min = minutes;
        Context ctx = context;
        sender = new FocusSessionSender(ctx, s, min, continuation);
        sender.result = obj;
        return sender;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine is resumed with a failure. The body has no suspension point,
        // so this check runs only at start.
        ResultKt.throwOnFailure(result);
        CoroutineScope cs = (CoroutineScope) this.result;
        JsonObject jsonObject = new JsonObject();
        Context context = this.context;
        jsonObject.put("profile_id", CompanionStore.getProfileId(context));
        jsonObject.put("task_id", this.taskId);
        jsonObject.put("minutes", this.minutes);
        Request.Builder builder = new Request.Builder();
        // The endpoint is the stored server address with /api/v1/focus appended by plain
        // concatenation. A stored address ending in a slash therefore produces a double slash.
        builder.url(CompanionStore.getServer(context).concat("/api/v1/focus"));
        builder.header("Authorization", "Bearer ".concat(CompanionStore.getToken(context)));
        String json = jsonObject.toString();
        builder.method("POST", RequestBody.create(json, PcBridge.jsonType));
        Request httpRequest = builder.build();
        Object res;
        l1:
        {
            Throwable t;
            l2:
            {
                Response response;
                try {
                    OkHttpClient client = PcBridge.client;
                    client.getClass();
                    // execute runs the call synchronously on the current thread and blocks until
                    // the response headers arrive or the call fails.
                    RealCall call = new RealCall(client, httpRequest, false);
                    response = call.execute();
                } catch (Throwable t4) {
                    t = t4;
                    break l2;
                }
                try {
                    // A non-2xx status yields null, and the body is not read.
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        String bodyJson = body.string();
                        JsonObject jsonObject2 = new JsonObject(bodyJson);
                        res = PcBridge.parseTask(jsonObject2);
                    } else {
                        res = null;
                    }
                } catch (Throwable t1) {
                    // Close the response, keeping the original failure unless closing fails too
                    t = t1;
                    try {
                        CloseableKt.closeFinally(response, t1);
                    } catch (Throwable t3) {
                        t = t3;
                    }
                    break l2;
                }
                try {
                    // On the success path the response is closed before leaving the block. If
                    // closing throws, that error becomes the failure result.
                    CloseableKt.closeFinally(response, null);
                    break l1;
                } catch (Throwable t4) {
                    t = t4;
                }
            }
            // Every path that sets t ends here, and t is wrapped as a failure result.
            res = ResultKt.createFailure(t);
        }
        // Failures map to null, so a caller sees null both for an error status and for any thrown
        // exception.
        return !(res instanceof Failure) ? res : null;
    }
}
