/*
 * Reads the text in replyState at click time, trims surrounding whitespace and submits it as a
 * "custom" decision. Branch 0 submits through ApprovalActivity.submitDecision and any other branch
 * through MainActivity.submitDecision. Each constructor fixes the branch and stores the scope and
 * states unchanged. Because invoke casts activity and pendingReply by branch, a field only makes
 * sense together with the constructor that set it.
 */
package app.companion.ui;

import com.cj.companion.ApprovalActivity;
import com.cj.companion.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;

public final class CustomReplyAction implements Function0 {
    /**
     * Set only by the constructors, 0 for the approval screen and 1 for the main screen; invoke
     * sends any value other than 0 down the main path.
     */
    public final int branch;
    public final MutableState replyState;
    public final CoroutineScope chatViewModel;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState selectedState;
    public final ComponentActivity activity;
    public final PendingApproval callbacks;
    public final MutableState inputState;
    /**
     * Typed Object because it holds a MutableState in branch 0 and a Function1 in branch 1; invoke
     * casts it to match the branch.
     */
    public final Object pendingReply;

    /**
     * Branch 0 is the approval screen. Here pendingReply is a MutableState, and it goes last among the
     * state arguments of ApprovalActivity.submitDecision.
     */
    public CustomReplyAction(MutableState mutableState, CoroutineScope chatViewModel, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, ApprovalActivity approvalActivity, PendingApproval pendingApproval, MutableState mutableState5, MutableState mutableState6) {
        this.branch = 0;
        this.replyState = mutableState;
        this.chatViewModel = chatViewModel;
        this.loadingState = mutableState2;
        this.errorState = mutableState3;
        this.selectedState = mutableState4;
        this.activity = approvalActivity;
        this.callbacks = pendingApproval;
        this.inputState = mutableState5;
        this.pendingReply = mutableState6;
    }

    /**
     * Branch 1 is the main screen. Here pendingReply is a Function1, and MainActivity.submitDecision
     * takes it before the host, unlike the approval argument order.
     */
    public CustomReplyAction(MutableState mutableState, CoroutineScope chatViewModel, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Function1 pendingReply, MainActivity mainActivity, PendingApproval pendingApproval, MutableState mutableState5) {
        this.branch = 1;
        this.replyState = mutableState;
        this.chatViewModel = chatViewModel;
        this.loadingState = mutableState2;
        this.errorState = mutableState3;
        this.selectedState = mutableState4;
        this.pendingReply = pendingReply;
        this.activity = mainActivity;
        this.callbacks = pendingApproval;
        this.inputState = mutableState5;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int currentBranch = this.branch;
        MutableState mutableState = this.replyState;
        ComponentActivity host = this.activity;
        Object pending = this.pendingReply;
        switch (currentBranch) {
            case 0:
                // The value is read on each call rather than at construction, so text typed after
                // this action was built is what gets sent.
                String value = (String) mutableState.getValue();
                // Only leading and trailing whitespace is dropped, so "  yes please \n" becomes
                // "yes please". A reply of only spaces becomes "" and is still submitted, since no
                // emptiness check is made here.
                String trimmed = StringsKt.trim(value).toString();
                // The trimmed text goes after the literal "custom" and a null, and 512 is passed
                // last as it stands.
                ApprovalActivity.submitDecision(
                    this.chatViewModel,
                    this.loadingState,
                    this.errorState,
                    this.selectedState,
                    (ApprovalActivity) host,
                    this.callbacks,
                    this.inputState,
                    (MutableState) pending,
                    "custom",
                    null,
                    trimmed,
                    512
                );
                return unit;
            default:
                String value2 = (String) mutableState.getValue();
                String trimmed2 = StringsKt.trim(value2).toString();
                // Apart from the argument order, this path passes the same "custom" kind, null,
                // trimmed text and 512 as branch 0, so both screens submit a custom reply the same
                // way.
                MainActivity.submitDecision(
                    this.chatViewModel,
                    this.loadingState,
                    this.errorState,
                    this.selectedState,
                    (Function1) pending,
                    (MainActivity) host,
                    this.callbacks,
                    this.inputState,
                    "custom",
                    null,
                    trimmed2,
                    512
                );
                return unit;
        }
    }
}
