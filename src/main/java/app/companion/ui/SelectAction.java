package app.companion.ui;

import com.cj.companion.ApprovalActivity;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * An option button on the approval screen: sends that option as the reply ("select"). Made with
 * (selected, status, kind) it is instead the inbox list's select function: the tapped message becomes
 * the selected one and the status line of the one before is cleared.
 */
public final class SelectAction implements u3.a_2, u3.c_2 {
    public final int index;
    public final CoroutineScope scope;
    public final K.a0_2 sending;
    public final K.a0_2 processing;
    public final K.a0_2 dismissed;
    public final ApprovalActivity activity;
    public final PendingApproval approval;
    public final K.a0_2 status;
    public final K.a0_2 options;

    public SelectAction(int index, CoroutineScope scope, K.a0_2 sending, K.a0_2 processing, K.a0_2 dismissed, ApprovalActivity activity,
                        PendingApproval approval, K.a0_2 status, K.a0_2 options) {
        this.index = index;
        this.scope = scope;
        this.sending = sending;
        this.processing = processing;
        this.dismissed = dismissed;
        this.activity = activity;
        this.approval = approval;
        this.status = status;
        this.options = options;
    }

    public SelectAction(K.a0_2 selected, K.a0_2 status, int kind) {
        this(kind, null, null, null, null, null, null, status, selected);
    }

    @Override
    public final Object g(Object message) {
        options.setValue(message);
        status.setValue("");
        return Unit.INSTANCE;
    }

    @Override
    public final Object a() {
        // 1024 leaves the custom text at its default (null).
        ApprovalActivity.submitDecision(scope, sending, processing, dismissed, activity, approval, status, options, "select", index, null, 1024);
        return Unit.INSTANCE;
    }
}
