package app.companion.ui;

import com.cj.companion.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class WidgetRefreshTask extends n3.i_2 implements u3.e_2 {
    public final CoroutineScope scope;
    public final MainActivity activity;
    public final K.a0_2 tasks;
    public final K.a0_2 focus;

    public WidgetRefreshTask(CoroutineScope scope, MainActivity activity, K.a0_2 tasks, K.a0_2 focus, l3.d_2 completion) {
        super(2, completion);
        this.scope = scope;
        this.activity = activity;
        this.tasks = tasks;
        this.focus = focus;
    }

    /**
     * Returns unit whatever k returns, and a new instance is built for each call.
     */
    @Override
    public final Object f(Object launchScope, Object completion) {
        WidgetRefreshTask task = (WidgetRefreshTask) i((CoroutineScope) launchScope, (l3.d_2) completion);
        Unit unit = Unit.INSTANCE;
        task.k(unit);
        return unit;
    }

    @Override
    public final l3.d_2 i(Object value, l3.d_2 completion) {
        return new WidgetRefreshTask(scope, activity, tasks, focus, completion);
    }

    @Override
    public final Object k(Object result) {
        ResultKt.throwOnFailure(result);
        // All the work is this single refreshData call with the captured scope and state holders.
        MainActivity.launchRefresh(scope, activity, tasks, focus);
        return Unit.INSTANCE;
    }
}
