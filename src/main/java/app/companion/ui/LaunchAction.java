package app.companion.ui;

import com.cj.companion.MainActivity;
import kotlin.Unit;

/**
 * Click handler that only launches a coroutine in scope and returns at once. Kind 0 starts
 * JoinPendingCoroutine and any other kind starts RememberSummaryCoroutine, both with the same
 * activity, controller and sessionState.
 */
public final class LaunchAction implements u3.a_2 {
    public final int kind;
    public final E3.x_2 scope;
    public final MainActivity activity;
    public final ShareAnalysis controller;
    public final K.a0_2 sessionState;

    public LaunchAction(E3.x_2 scope, MainActivity activity, ShareAnalysis controller, K.a0_2 sessionState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.activity = activity;
        this.controller = controller;
        this.sessionState = sessionState;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                ShareAnalysis shareAnalysis = this.controller;
                K.a0_2 mutableState = this.sessionState;
                MainActivity mainActivity = this.activity;
                JoinPendingCoroutine joinPending = new JoinPendingCoroutine(mainActivity, shareAnalysis, mutableState, null);
                // The launched work keeps running after a() has returned.
                E3.A_2.r(scope, null, null, joinPending, 3);
                return Unit.INSTANCE;
            }
            default: {
                ShareAnalysis shareAnalysis2 = this.controller;
                K.a0_2 mutableState2 = this.sessionState;
                MainActivity mainActivity2 = this.activity;
                RememberSummaryCoroutine rememberSummary = new RememberSummaryCoroutine(mainActivity2, shareAnalysis2, mutableState2, null);
                E3.A_2.r(scope, null, null, rememberSummary, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
