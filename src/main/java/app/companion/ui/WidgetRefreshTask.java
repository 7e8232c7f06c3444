/*
 * Coroutine body that calls MainActivity.launchRefresh with a captured scope, the activity, and
 * the task and focus state holders. Each invoke creates a fresh copy through create and runs it at
 * once. The body has no suspension point, so launchRefresh is called synchronously on the invoking
 * thread.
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

public final class WidgetRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This is the scope handed to launchRefresh; create ignores its value argument, so the scope
     * passed to invoke is never used.
     */
    public final CoroutineScope scope;
    public final MainActivity activity;
    /**
     * tasks and focus are state holders passed through to launchRefresh, which the refresh can
     * write to.
     */
    public final MutableState tasks;
    public final MutableState focus;

    public WidgetRefreshTask(CoroutineScope scope, MainActivity activity, MutableState tasks, MutableState focus, Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.activity = activity;
        this.tasks = tasks;
        this.focus = focus;
    }

    /**
     * Returns unit whatever invokeSuspend returns, and a new instance is built for each call.
     */
    @Override
    public final Object invoke(Object launchScope, Object completion) {
        WidgetRefreshTask task = (WidgetRefreshTask) create((CoroutineScope) launchScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy shares the same scope, activity and state holders; only the completion differs.
        return new WidgetRefreshTask(scope, activity, tasks, focus, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure Result passed on resume is rethrown before any refresh starts.
        ResultKt.throwOnFailure(result);
        MainActivity.launchRefresh(scope, activity, tasks, focus);
        return Unit.INSTANCE;
    }
}
