/*
 * A coroutine body that posts a new task to the server and resolves to whether the server accepted
 * it. create copies the title, context and deadline into a fresh instance and keeps the scope in
 * result. invokeSuspend then builds the JSON body, sends it with a bearer token read from
 * CompanionStore, and maps the HTTP outcome to a Boolean. It has no suspension point, so the
 * request runs to completion on the thread driving the coroutine.
 */
package app.companion.ui;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import json.JsonObject;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import java.util.List;

public final class CreateTaskSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create, not a computed result.
     */
    public Object result;
    public final String title;
    public final Context context;
    public final String deadline;

    public CreateTaskSuspend(Context context, String title, String deadline, Continuation completion)
    {
        super(2, completion);
        this.title = title;
        this.context = context;
        this.deadline = deadline;
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        // Each invoke builds a fresh instance through create, so one lambda can be started more
        // than once without sharing state.
        return ((CreateTaskSuspend) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion)
    {
        Context context = this.context;
        String deadline = this.deadline;
        CreateTaskSuspend task = new CreateTaskSuspend(context, title, deadline, completion);
        task.result = scope;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object previous)
    {
        ResultKt.throwOnFailure(previous);
        CoroutineScope scope = (CoroutineScope) result;
        JsonObject body = new JsonObject();
        body.put("title", title);
        Context context = this.context;
        body.put("profile_id", CompanionStore.getProfileId(context));
        String deadline = this.deadline;
        // A blank deadline, such as "" or "   ", is left out of the body rather than sent empty.
        if(!StringsKt.isBlank(deadline))
        {
            body.put("deadline", deadline);
        }

        Request.Builder builder = new Request.Builder();
        builder.url(CompanionStore.getServer(context).concat("/api/v1/tasks"));
        builder.header("Authorization", "Bearer ".concat(CompanionStore.getToken(context)));
        String json = body.toString();
        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
        // Sends a POST to the stored server address with /api/v1/tasks appended, with the JSON
        // body typed by PcBridge.jsonType.
        builder.method("POST", RequestBody.create(json, PcBridge.jsonType));
        Request request = builder.build();
        Object outcome;
        l1: {
            Throwable error;
            l2: {
                Response response;
                try {
                    OkHttpClient client = PcBridge.client;
                    client.getClass();
                    // The call blocks on the shared client. Any Throwable here, including a
                    // connection failure, becomes the failure outcome.
                    response = new RealCall(client, request, false).execute();
                } catch (Throwable e1) {
                    error = e1;
                    break l2;
                }

                boolean successful;
                try {
                    successful = response.isSuccessful();
                } catch (Throwable e1) {
                    try {
                        throw e1;
                    } catch (Throwable e3) {
                        try {
                            // If reading the status throws, the response is closed with that error
                            // attached before the error is recorded as the failure.
                            CloseableKt.closeFinally(response, e1);
                            throw e3;
                        } catch (Throwable e4) {
                            error = e4;
                            break l2;
                        }
                    }
                }

                try {
                    CloseableKt.closeFinally(response, null);
                    // Success means a 2xx status: for example, 201 gives true, while 404 or 500
                    // give false. The response is closed before the value is kept.
                    outcome = successful;
                    break l1;
                } catch (Throwable e1) {
                    error = e1;
                }
            }

            outcome = ResultKt.createFailure(error);
        }

        // any failure while sending counts as "not created"
        Boolean notCreated = Boolean.FALSE;
        return outcome instanceof Failure ? notCreated : outcome;
    }
}
