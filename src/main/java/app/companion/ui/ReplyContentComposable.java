/*
 * Calls a host activity's composable again with the given composer and the flags stored at
 * creation, so the content can be redrawn on recomposition. In practice the default branch renders
 * AppLogo with the stored Modifier.
 */
package app.companion.ui;

import com.cj.companion.ApprovalActivity;
import com.cj.companion.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Re-invokes a host's content: branch 0 calls ApprovalContent with a PendingApproval, and any
 * other branch calls MainContent with a Modifier.
 */
public final class ReplyContentComposable implements Function2 {
    public final int branch;
    public final ComponentActivity activity;
    /**
     * A PendingApproval for branch 0 and a Modifier otherwise; invoke casts it to match the
     * branch.
     */
    public final Object data;
    /**
     * Changed flags captured when this object was built; invoke uses them in place of the flags it
     * receives.
     */
    public final int flags;

    public ReplyContentComposable(ComponentActivity activity, Object data, int flags, int branchIndex) {
        this.branch = branchIndex;
        this.activity = activity;
        this.data = data;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int currentBranch = this.branch;
        ComponentActivity host = this.activity;
        Object payload = this.data;
        int changedFlags = this.flags;
        switch (currentBranch) {
            case 0:
                ((Integer) changedArg).intValue();
                Composer composer = (Composer) composerArg;
                PendingApproval pendingApproval = (PendingApproval) payload;
                // The stored flags, not changedArg, go to updateChangedFlags with bit 1 set. For example, 6
                // becomes 7.
                int iUpdateChangedFlags = changedFlags | 1;
                ((ApprovalActivity) host).ApprovalContent(pendingApproval, composer, RecomposeScopeImplKt.updateChangedFlags(iUpdateChangedFlags));
                return unit;
            default:
                ((Integer) changedArg).intValue();
                Composer composer2 = (Composer) composerArg;
                Modifier modifier = (Modifier) payload;
                // As in branch 0, bit 1 is forced on, so stored flags of 0 reach
                // updateChangedFlags as 1.
                int iUpdateChangedFlags2 = changedFlags | 1;
                ((MainActivity) host).AppLogo(modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(iUpdateChangedFlags2));
                return unit;
        }
    }
}
