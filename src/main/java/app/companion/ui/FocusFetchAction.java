/*
 * Fetches the current focus task for this device's profile from the companion server and returns
 * the result of PcBridge.parseTask, or null. invoke builds a fresh copy through create, which
 * keeps the same context and binds the new scope, then runs invokeSuspend once with Unit. The
 * request combines the server URL and bearer token from CompanionStore with the encoded device
 * name from PcBridge. It runs as a blocking OkHttp call. A failed status, a body of literal null
 * or any thrown exception all end in a null result.
 */
package app.companion.ui;

import android.content.Context;

import json.JsonObject;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.io.CloseableKt;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

public final class FocusFetchAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Context context;

    public FocusFetchAction(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation runs on its own instance from create, so the scope field of one run is
        // never shared with another.
        return ((FocusFetchAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FocusFetchAction focusFetchAction = new FocusFetchAction(this.context, continuation);
        focusFetchAction.scope = value;
        return focusFetchAction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any request is built.
        ResultKt.throwOnFailure(result);
        Object focus;
        try {
        Request.Builder builder = new Request.Builder();
        Context context = this.context;
        // The profile_id parameter carries the profile id URL-encoded (PcBridge.encodedDeviceName).
        builder.url(CompanionStore.getServer(context) + "/api/v1/focus?profile_id=" + PcBridge.encodedDeviceName(context));
        builder.header("Authorization", "Bearer ".concat(CompanionStore.getToken(context)));
        Request request = builder.build();
            // execute blocks until the response arrives, and network errors thrown here reach the
            // outer catch and become null.
            Response response = new RealCall(PcBridge.client, request, false).execute();
            try {
                ResponseBody body = response.body();
                String text;
                if (body != null) {
                    text = body.string();
                } else {
                    text = null;
                }
                // A missing body is treated as empty text, so the trim and comparison below never
                // see null.
                if (text == null) {
                    text = "";
                }
                // A successful body such as " null\n" trims to "null" and gives null without any
                // JSON parsing; only other successful bodies are parsed.
                if (response.isSuccessful() && !Intrinsics.areEqual(StringsKt.trim(text).toString(), "null")) {
                    focus = PcBridge.parseTask(new JsonObject(text));
                } else {
                    focus = null;
                }
            } catch (Throwable e) {
                // Closes the response with the pending exception attached, then rethrows so the
                // outer catch turns it into a failure.
                CloseableKt.closeFinally(response, e);
                throw e;
            }
            // Normal path: the response is closed once the body has been fully read and parsed.
            CloseableKt.closeFinally(response, null);
        } catch (Throwable e) {
            // Any exception from building, executing, reading or parsing is wrapped as a Result
            // failure instead of propagating.
            focus = ResultKt.createFailure(e);
        }
        // Failures collapse to null, so callers cannot tell an error apart from a missing focus
        // task.
        return !(focus instanceof Result.Failure) ? focus : null;
    }
}
