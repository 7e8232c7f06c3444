/*
 * Pairs the device with a server using a pairing code and returns a user-facing status string from
 * a coroutine body. invoke goes through create, which copies the three fields into a new instance
 * bound to the continuation, and then runs invokeSuspend directly. That body posts a JSON object
 * with the code and a fixed device name to the server's pair endpoint through the shared PcBridge
 * client. On success it records the contact time, saves the server URL with the returned token and
 * id, and starts AgentService in the foreground. Exceptions raised while doing this are turned
 * into a connection-failure message instead of propagating.
 */
package app.companion.ui;

import android.content.Context;
import android.content.Intent;

import com.cj.companion.AgentService;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import json.JsonObject;
import kotlin.io.CloseableKt;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

public final class PairDeviceTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String pairingCode;
    public final String serverUrl;
    public final Context context;

    public PairDeviceTask(Context context, String pairingCode, String serverUrl, Continuation continuation) {
        super(2, continuation);
        this.pairingCode = pairingCode;
        this.serverUrl = serverUrl;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance from create and runs it at once with Unit as the
        // resume value.
        return ((PairDeviceTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PairDeviceTask(this.context, this.pairingCode, this.serverUrl, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure; nothing after this suspends.
        ResultKt.throwOnFailure(obj);
        try {
            JsonObject put = new JsonObject();
            put.put("code", this.pairingCode);
            put.put("device_name", "Galaxy Z Fold CJ Companion");
            Request.Builder builder = new Request.Builder();
            // Trailing slashes are stripped first, so a server URL ending in two slashes still
            // yields a single slash before the path.
            builder.url(StringsKt.trimEnd(this.serverUrl, '/') + "/api/v1/pair");
            builder.method("POST", RequestBody.create(put.toString(), PcBridge.jsonType));
            Request request = builder.build();
            OkHttpClient httpClient = PcBridge.client;
            // The call runs synchronously and blocks the current thread until the response
            // arrives.
            Response execute = new RealCall(httpClient, request, false).execute();
            Context context = this.context;
            String str;
            try {
                // A non-2xx status produces a message carrying the status code, and nothing is
                // saved.
                if (!execute.isSuccessful()) {
                    str = "配对失败：" + execute.code() + "。";
                } else {
                    ResponseBody httpResponseBody = execute.body();
                    Intrinsics.checkNotNull(httpResponseBody);
                    JsonObject jsonObject = new JsonObject(httpResponseBody.string());
                    // last_contact is written before the config is saved, so if a later step
                    // throws, the timestamp may already be updated while the outer catch reports
                    // failure.
                    context.getSharedPreferences("cj_companion", 0).edit().putLong("last_contact", System.currentTimeMillis()).apply();
                    CompanionStore.saveServerConfig(context, this.serverUrl, jsonObject.getString("device_token"), jsonObject.getString("device_id"));
                    context.startForegroundService(new Intent(context, AgentService.class));
                    str = "在线。";
                }
            } catch (Throwable t) {
                // Closes the response, then rethrows so an Exception reaches the outer catch.
                CloseableKt.closeFinally(execute, t);
                throw t;
            }
            CloseableKt.closeFinally(execute, null);
            return str;
        } catch (Exception e) {
            // The message names only the exception class, for example SocketTimeoutException, not
            // its detail text.
            return "连接失败：" + e.getClass().getSimpleName() + "。";
        }
    }
}
