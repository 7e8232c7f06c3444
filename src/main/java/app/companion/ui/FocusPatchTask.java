package app.companion.ui;

import android.content.Context;

import e2.c3_2;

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

/**
 * PATCHes profile_id and action to the focus endpoint for id. Returns the parsed task, or null on
 * a non-success status or any thrown failure.
 */
public final class FocusPatchTask extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((FocusPatchTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FocusPatchTask focusPatchTask = new FocusPatchTask(context, action, id, completion);
        // The scope is carried onto the fresh instance because k reads it from there.
        focusPatchTask.scope = value;
        return focusPatchTask;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope launchScope = (CoroutineScope) scope;
        d4.c_2 body = new d4.c_2();
        Context context = this.context;
        // Argument order is value first, then key.
        body.q(CompanionStore.getProfileId(context), "profile_id");
        body.q(this.action, "action");
        B0.p_2 builder = new B0.p_2();
        // id is appended to the path as given.
        builder.m(CompanionStore.getServer(context) + "/api/v1/focus/" + id);
        builder.j("Authorization", "Bearer ".concat(CompanionStore.getToken(context)));
        String json = body.toString();
        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
        builder.l("PATCH", c3_2.a(json, PcBridge.jsonType));
        C1.a_2 request = builder.e();
        Object outcome;
        try {
            N3.q_2 client = PcBridge.client;
            client.getClass();
            N3.t_2 response = new R3.i_2(client, request, false).e();
            try {
                if (response.b()) {
                    N3.u_2 responseBody = response.j;
                    Intrinsics.checkNotNull(responseBody);
                    String text = responseBody.d();
                    outcome = PcBridge.parseTask(new d4.c_2(text));
                } else {
                    outcome = null;
                }
            } catch (Throwable th) {
                CloseableKt.closeFinally(response, th);
                // Rethrown so the outer catch turns it into a failure value.
                throw th;
            }
            CloseableKt.closeFinally(response, null);
        } catch (Throwable th) {
            // Any Throwable is caught here, and the return below maps it to null.
            outcome = ResultKt.createFailure(th);
        }
        // a failed request yields null
        return !(outcome instanceof Failure) ? outcome : null;
    }
}
