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

/**
 * Coroutine body that posts a new task and resolves to a Boolean. It is true only when the
 * response status is successful; any thrown error gives false.
 */
public final class CreateTaskSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final String title;
    public final Context context;
    public final String deadline;

    public CreateTaskSuspend(Context context, String s, String s1, Continuation d_)
    {
        super(2, d_);
        title = s;
        this.context = context;
        deadline = s1;
    }

    @Override
    public final Object invoke(Object o1, Object o2)
    {
        return ((CreateTaskSuspend) create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object h1, Continuation d_)
    {
        Context context = this.context;
        String deadline = this.deadline;
        CreateTaskSuspend c_ = new CreateTaskSuspend(context, title, deadline, d_);
        // The scope handed to create is stored in result so that invokeSuspend can read it back.
        c_.result = h1;
        return c_;
    }

    @Override
    public final Object invokeSuspend(Object o1)
    {
        ResultKt.throwOnFailure(o1);
        CoroutineScope h1 = (CoroutineScope) result;
        JsonObject c_ = new JsonObject();
        // This JsonObject takes the value first and the key second.
        c_.put("title", title);
        Context context = this.context;
        c_.put("profile_id", CompanionStore.getProfileId(context));
        String deadline = this.deadline;
        // A blank deadline is left out of the body entirely, not sent as an empty string.
        if(!StringsKt.isBlank(deadline))
        {
            c_.put("deadline", deadline);
        }

        Request.Builder p_ = new Request.Builder();
        p_.url(CompanionStore.getServer(context).concat("/api/v1/tasks"));
        p_.header("Authorization", "Bearer ".concat(CompanionStore.getToken(context)));
        String s = c_.toString();
        Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
        p_.method("POST", RequestBody.create(s, PcBridge.jsonType));
        Request a_ = p_.build();
        Object o2;
        l1: {
            Throwable e;
            l2: {
                Response t_;
                try {
                    OkHttpClient b = PcBridge.client;
                    b.getClass();
                    t_ = new RealCall(b, a_, false).execute();
                } catch (Throwable e1) {
                    e = e1;
                    break l2;
                }

                boolean b;
                try {
                    b = t_.isSuccessful();
                } catch (Throwable e1) {
                    try {
                        throw e1;
                    } catch (Throwable e3) {
                        try {
                            // If reading the status throws, the response is still closed, with
                            // that throwable passed in, before the error is rethrown.
                            CloseableKt.closeFinally(t_, e1);
                            throw e3;
                        } catch (Throwable e4) {
                            e = e4;
                            break l2;
                        }
                    }
                }

                try {
                    // On the normal path the response is closed before the status is returned.
                    CloseableKt.closeFinally(t_, null);
                    o2 = b;
                    break l1;
                } catch (Throwable e1) {
                    e = e1;
                }
            }

            // A throwable from sending, reading or closing is wrapped as a Failure, which the
            // return below turns into false.
            o2 = ResultKt.createFailure(e);
        }

        // any failure while sending counts as "not created"
        Boolean b = Boolean.FALSE;
        return o2 instanceof Failure ? b : o2;
    }
}
