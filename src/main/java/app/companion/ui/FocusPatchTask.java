/*
 * Coroutine body that sends a PATCH to the focus endpoint for one focus id, with the profile id
 * and an action name as JSON, and turns the reply into a task object through PcBridge.parseTask.
 * The request uses CompanionStore's server, token and profile id, and runs synchronously on
 * PcBridge's shared client. Any thrown error and any non-2xx status both come back as null, so
 * callers cannot tell the two apart.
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

public final class FocusPatchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create from its value argument; invokeSuspend casts it to CoroutineScope but
     * does nothing further with it.
     */
    public Object scope;
    public final Context context;
    public final String action;
    public final String id;

    public FocusPatchTask(Context context, String action, String id, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.action = action;
        this.id = id;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke makes a new instance per call through create and runs the body straight through
        // to its result.
        return ((FocusPatchTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FocusPatchTask focusPatchTask = new FocusPatchTask(context, action, id, completion);
        // Only create copies scope, so an instance built with the constructor alone keeps it null.
        focusPatchTask.scope = value;
        return focusPatchTask;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope launchScope = (CoroutineScope) scope;
        JsonObject body = new JsonObject();
        Context context = this.context;
        body.put("profile_id", CompanionStore.getProfileId(context));
        body.put("action", this.action);
        Request.Builder builder = new Request.Builder();
        // id goes into the path as it is; for example, id "42" gives the server address followed
        // by /api/v1/focus/42.
        builder.url(CompanionStore.getServer(context) + "/api/v1/focus/" + id);
        builder.header("Authorization", "Bearer ".concat(CompanionStore.getToken(context)));
        String json = body.toString();
        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
        // The JSON text becomes a PATCH body tagged with PcBridge.jsonType as its media type.
        builder.method("PATCH", RequestBody.create(json, PcBridge.jsonType));
        Request request = builder.build();
        Object outcome;
        try {
            OkHttpClient client = PcBridge.client;
            client.getClass();
            Response response = new RealCall(client, request, false).execute();
            try {
                // A non-2xx status gives null without reading the body.
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    Intrinsics.checkNotNull(responseBody);
                    String text = responseBody.string();
                    // A parse error from JsonObject or parseTask is thrown here and handled by the
                    // catch blocks below.
                    outcome = PcBridge.parseTask(new JsonObject(text));
                } else {
                    outcome = null;
                }
            } catch (Throwable th) {
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            CloseableKt.closeFinally(response, null);
        } catch (Throwable th) {
            // Catching Throwable wraps every failure, whether network or parse, in a Result
            // failure, which the return below maps to null.
            outcome = ResultKt.createFailure(th);
        }
        // a failed request yields null
        return !(outcome instanceof Failure) ? outcome : null;
    }
}
