/*
 * A coroutine body that, when run, makes one call to MainActivity.refreshPermissionState with the
 * scope, activity and two MutableState values it captured. invoke makes a fresh copy through
 * create and runs it straight away with a Unit result. There is no suspension point, so every call
 * does the refresh at once and then returns.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class PermissionRefreshEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final MainActivity activity;
    public final MutableState toggleState;
    public final MutableState labelState;

    public PermissionRefreshEffect(CoroutineScope scope, MainActivity activity, MutableState toggleState, MutableState labelState, Continuation continuation) {
        // The 2 given to SuspendLambda is the arity and matches the two-argument invoke below.
        super(2, continuation);
        this.scope = scope;
        this.activity = activity;
        this.toggleState = toggleState;
        this.labelState = labelState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuation) {
        // invokeSuspend's return value is ignored; it always returns unit after the refresh has run once.
        PermissionRefreshEffect effect = (PermissionRefreshEffect) create((CoroutineScope) scopeArg, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is not used. The copy keeps this instance's captured scope, activity
        // and states, and only the continuation is new.
        MutableState toggle = toggleState;
        MutableState label = labelState;
        return new PermissionRefreshEffect(scope, activity, toggle, label, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if result holds a failure. invoke always passes Unit, so this check passes on
        // that path.
        ResultKt.throwOnFailure(result);
        MainActivity.refreshPermissionState(scope, activity, toggleState, labelState);
        return Unit.INSTANCE;
    }
}
