/*
 * Acts as a no-argument callback that starts one coroutine in the given scope and returns Unit at
 * once, without waiting for it. Kind 0 starts a JoinPendingCoroutine and any other kind a
 * RememberSummaryCoroutine. Both receive the same activity, ShareAnalysis and session state, plus
 * a trailing null.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.runtime.MutableState;

public final class LaunchAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MainActivity activity;
    public final ShareAnalysis controller;
    public final MutableState sessionState;

    public LaunchAction(CoroutineScope scope, MainActivity activity, ShareAnalysis controller, MutableState sessionState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.activity = activity;
        this.controller = controller;
        this.sessionState = sessionState;
    }

    @Override
    public final Object invoke() {
        // Each call builds a fresh coroutine object, so invoking this twice runs two independent
        // launches in scope.
        switch (this.kind) {
            case 0: {
                ShareAnalysis shareAnalysis = this.controller;
                MutableState mutableState = this.sessionState;
                MainActivity mainActivity = this.activity;
                JoinPendingCoroutine joinPending = new JoinPendingCoroutine(mainActivity, shareAnalysis, mutableState, null);
                // EmptyCoroutineContext adds nothing to the scope's context, and
                // CoroutineStart.DEFAULT schedules the body right away on the scope's dispatcher.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, joinPending);
                return Unit.INSTANCE;
            }
            default: {
                ShareAnalysis shareAnalysis2 = this.controller;
                MutableState mutableState2 = this.sessionState;
                MainActivity mainActivity2 = this.activity;
                RememberSummaryCoroutine rememberSummary = new RememberSummaryCoroutine(mainActivity2, shareAnalysis2, mutableState2, null);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, rememberSummary);
                return Unit.INSTANCE;
            }
        }
    }
}
