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

/**
 * Coroutine body that queries /health on the configured base URL. It resolves to the parsed JSON
 * object on a successful status, and to null otherwise.
 */
public final class HealthCheckSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final Context context;
    public HealthCheckSuspend(Context context, Continuation d_)
    {
        super(2, d_);
        this.context = context;
    }

    @Override
    public final Object invoke(Object o, Object o1)
    {
        return ((HealthCheckSuspend) create((CoroutineScope) o, (Continuation) o1))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object h1, Continuation d_)
    {
        HealthCheckSuspend d_1 = new HealthCheckSuspend(context, d_);
        d_1.result = h1;
        return d_1;
    }

    @Override
    public final Object invokeSuspend(Object o)
    {
        ResultKt.throwOnFailure(o);
        CoroutineScope h1 = (CoroutineScope) result;
        Context context = this.context;
        String s = CompanionStore.getServer(context);
        boolean t = StringsKt.isBlank(s);
        Object o1 = null;
        // With no base URL nothing is sent and the result is null.
        if(t)
        {
            return null;
        }

        Object o2;
        l1: {
            Throwable e;
            l2: {
                Response t_;
                try {
                    OkHttpClient b = PcBridge.client;
                    Request.Builder p_ = new Request.Builder();
                    p_.url(s + "/health?profile_id=" + PcBridge.getProfileId(context));
                    Request a_ = p_.build();
                    b.getClass();
                    t_ = new RealCall(b, a_, false).execute();
                } catch (Throwable e1) {
                    e = e1;
                    break l2;
                }

                try {
                    if(t_.isSuccessful())
                    {
                        Object b = JsonObject.NULL;
                        ResponseBody j = t_.body();
                        // A successful response must carry a body. If it does not, checkNotNull
                        // throws, and that ends as null below.
                        Intrinsics.checkNotNull(j);
                        String s1 = j.string();
                        // last_contact is written only after the body parsed as JSON. The
                        // connection card treats the computer as reachable for 60 000 ms after
                        // this.
                        o2 = new JsonObject(s1);
                        // remember when the computer last answered
                        context.getSharedPreferences("cj_companion", 0).edit()
                                .putLong("last_contact", System.currentTimeMillis()).apply();
                    }
                    else
                    {
                        // A non-success status gives null, the same as a network error.
                        o2 = null;
                    }
                } catch (Throwable e1) {
                    try {
                        throw e1;
                    } catch (Throwable e3) {
                        try {
                            CloseableKt.closeFinally(t_, e1);
                            throw e3;
                        } catch (Throwable e4) {
                            e = e4;
                            break l2;
                        }
                    }
                }

                try {
                    CloseableKt.closeFinally(t_, null);
                    break l1;
                } catch (Throwable e1) {
                    e = e1;
                }
            }

            o2 = ResultKt.createFailure(e);
        }

        // Network, parse and close failures all become null, so callers cannot tell them apart
        // from a bad status.
        return !(o2 instanceof Failure) ? o2 : o1;
    }
}
