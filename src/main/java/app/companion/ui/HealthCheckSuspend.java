/*
 * Asks the server's health endpoint about the current profile and resolves to the parsed JSON
 * answer. It resolves to null instead when no server is stored, when the status is not 2xx, or
 * when anything throws. A successful parse also stamps last_contact in shared preferences. The
 * connection card compares that stamp with the current time to decide whether the computer counts
 * as reachable.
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
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import java.util.List;

public final class HealthCheckSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope from create; the body casts it but does not otherwise use it.
     */
    public Object result;
    public final Context context;
    public HealthCheckSuspend(Context context, Continuation completion)
    {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        // Each run goes through create, so every start gets its own instance and scope.
        return ((HealthCheckSuspend) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion)
    {
        HealthCheckSuspend check = new HealthCheckSuspend(context, completion);
        check.result = scope;
        return check;
    }

    @Override
    public final Object invokeSuspend(Object previous)
    {
        ResultKt.throwOnFailure(previous);
        CoroutineScope scope = (CoroutineScope) result;
        Context context = this.context;
        String server = CompanionStore.getServer(context);
        boolean serverBlank = StringsKt.isBlank(server);
        Object none = null;
        // No request is made when the server is blank, such as "" or only spaces; null is returned
        // directly.
        if(serverBlank)
        {
            return null;
        }

        Object health;
        l1: {
            Throwable error;
            l2: {
                Response response;
                try {
                    OkHttpClient client = PcBridge.client;
                    Request.Builder builder = new Request.Builder();
                    // The profile id comes from PcBridge.getProfileId and is appended to the query
                    // as it is.
                    builder.url(server + "/health?profile_id=" + PcBridge.getProfileId(context));
                    Request request = builder.build();
                    client.getClass();
                    response = new RealCall(client, request, false).execute();
                } catch (Throwable e1) {
                    error = e1;
                    break l2;
                }

                try {
                    if(response.isSuccessful())
                    {
                        ResponseBody body = response.body();
                        Intrinsics.checkNotNull(body);
                        String text = body.string();
                        // The timestamp is written only after the body has parsed. A 2xx answer
                        // with unreadable JSON throws first and leaves last_contact unchanged.
                        health = new JsonObject(text);
                        // remember when the computer last answered
                        context.getSharedPreferences("cj_companion", 0).edit()
                                .putLong("last_contact", System.currentTimeMillis()).apply();
                    }
                    else
                    {
                        // A non-2xx status yields null without touching last_contact.
                        health = null;
                    }
                } catch (Throwable e1) {
                    try {
                        throw e1;
                    } catch (Throwable e3) {
                        try {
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
                    break l1;
                } catch (Throwable e1) {
                    error = e1;
                }
            }

            // Any Throwable from sending, reading or closing is wrapped as a failure, which the
            // return maps to null.
            health = ResultKt.createFailure(error);
        }

        return !(health instanceof Failure) ? health : none;
    }
}
