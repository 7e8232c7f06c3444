/*
 * Coroutine body that posts a piece of text to the paired server's memory endpoint and reports
 * whether the server accepted it. create copies the context and text into a fresh instance bound
 * to the given scope. invoke runs that instance's invokeSuspend at once, so its return value is
 * the Boolean result. The profile id, server address and token all come from CompanionStore for
 * the same context.
 */
package app.companion.ui;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

import json.JsonObject;

import kotlin.ResultKt;

import kotlin.Result.Failure;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class MemoryPoster extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final String text;
    public Object scope;

    public MemoryPoster(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MemoryPoster) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MemoryPoster memoryPoster = new MemoryPoster(context, text, continuation);
        memoryPoster.scope = value;
        return memoryPoster;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj2;

        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // The body carries the profile id and the text. take keeps at most the first 1000
        // characters, so a 1500-character note is sent as only its first 1000.
        JsonObject jsonObject = new JsonObject();
        jsonObject.put("profile_id", CompanionStore.getProfileId(context));
        // The text goes through StringsKt.take with 1000 before it is sent.
        jsonObject.put("text", StringsKt.take(text, 1000));
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(CompanionStore.getServer(context).concat("/api/v1/memory"));
        requestBuilder.header("Authorization", "Bearer ".concat(CompanionStore.getToken(context)));
        String instance = jsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(instance, "toString(...)");
        requestBuilder.method("POST", RequestBody.create(instance, PcBridge.jsonType));
        Request request = requestBuilder.build();
        try {
            OkHttpClient httpClient = PcBridge.client;
            httpClient.getClass();
            // The call blocks the current thread until the response arrives. closeFinally closes
            // the response on both the normal path and the throwing path.
            Response response = new RealCall(httpClient, request, false).execute();
            boolean successful;
            try {
                successful = response.isSuccessful();
            } catch (Throwable th) {
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            CloseableKt.closeFinally(response, null);
            obj2 = Boolean.valueOf(successful);
        } catch (Throwable th2) {
            // Any throwable from the call is captured as a Failure, which the return below turns
            // into false. Callers therefore get true only when isSuccessful reports a 2xx status.
            obj2 = ResultKt.createFailure(th2);
        }
        Object valueOf = Boolean.FALSE;
        return obj2 instanceof Failure ? valueOf : obj2;
    }
}
