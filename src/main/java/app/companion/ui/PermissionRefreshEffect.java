package app.companion.ui;

import com.cj.companion.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs one coroutine step that calls MainActivity.refreshPermissionState with the captured scope,
 * activity and both states.
 */
public final class PermissionRefreshEffect extends n3.i_2 implements u3.e_2 {
    public final CoroutineScope scope;
    public final MainActivity activity;
    public final K.a0_2 toggleState;
    public final K.a0_2 labelState;

    public PermissionRefreshEffect(CoroutineScope scope, MainActivity activity, K.a0_2 toggleState, K.a0_2 labelState, l3.d_2 continuation) {
        super(2, continuation);
        this.scope = scope;
        this.activity = activity;
        this.toggleState = toggleState;
        this.labelState = labelState;
    }

    @Override
    public final Object f(Object scopeArg, Object continuation) {
        // k's return value is ignored. f always returns unit after the refresh has run once.
        PermissionRefreshEffect effect = (PermissionRefreshEffect) i((CoroutineScope) scopeArg, (l3.d_2) continuation);
        Unit unit = Unit.INSTANCE;
        effect.k(unit);
        return unit;
    }

    @Override
    public final l3.d_2 i(Object value, l3.d_2 continuation) {
        // The new instance keeps the same scope, activity and states. Only the continuation
        // changes.
        K.a0_2 toggle = toggleState;
        K.a0_2 label = labelState;
        return new PermissionRefreshEffect(scope, activity, toggle, label, continuation);
    }

    @Override
    public final Object k(Object result) {
        ResultKt.throwOnFailure(result);
        MainActivity.refreshPermissionState(scope, activity, toggleState, labelState);
        return Unit.INSTANCE;
    }
}
