/*
 * The nine-argument constructor makes an option button that sends its index through
 * ApprovalActivity.submitDecision. The three-argument constructor places kind in index and the
 * selected state in options, and leaves the other fields null. An object made that way works only
 * through invoke(Object), because invoke() would pass those nulls on.
 */
package app.companion.ui;

import com.cj.companion.ApprovalActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

/**
 * An option button on the approval screen: sends that option as the reply ("select"). Made with
 * (selected, status, kind) it is instead the inbox list's select function: the tapped message becomes
 * the selected one and the status line of the one before is cleared.
 */
public final class SelectAction implements Function0, Function1 {
    /**
     * Position of the option sent with the select decision; in the short form it holds kind.
     */
    public final int index;
    public final CoroutineScope scope;
    public final MutableState sending;
    public final MutableState processing;
    public final MutableState dismissed;
    public final ApprovalActivity activity;
    public final PendingApproval approval;
    public final MutableState status;
    /**
     * The approval screen's suggestion-list state, or the selected-message state in the short
     * form.
     */
    public final MutableState options;

    public SelectAction(int index, CoroutineScope scope, MutableState sending, MutableState processing, MutableState dismissed, ApprovalActivity activity,
                        PendingApproval approval, MutableState status, MutableState options) {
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

    public SelectAction(MutableState selected, MutableState status, int kind) {
        // kind is the first argument and selected the last, matching the index and options fields.
        this(kind, null, null, null, null, null, null, status, selected);
    }

    @Override
    public final Object invoke(Object message) {
        // The message goes into the selected state and the status is cleared, so text from the
        // previous message does not stay on screen.
        options.setValue(message);
        status.setValue("");
        return Unit.INSTANCE;
    }

    /**
     * Hands every held state to submitDecision together with the decision "select" and this
     * button's index.
     */
    @Override
    public final Object invoke() {
        // 1024 leaves the custom text at its default (null).
        ApprovalActivity.submitDecision(scope, sending, processing, dismissed, activity, approval, status, options, "select", index, null, 1024);
        return Unit.INSTANCE;
    }
}
