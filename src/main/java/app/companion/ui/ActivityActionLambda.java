/*
 * Recomposition callback that re-runs one composable section of MainActivity, chosen by kind, with
 * the composer that Compose passes back to it. Each branch ORs bit 1 into the captured changed
 * flags and passes them through updateChangedFlags, so every restart uses the flags recorded at
 * the first call rather than the caller's. changedArg is only unboxed. Kinds 0 to 5 map to fixed
 * sections, and any other value draws MainScreen.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActivityActionLambda implements Function2 {
    /**
     * Selects the section: 0 Header, 1 Brief, 2 Focus, 3 Task, 4 Approval, 5 Timeline, anything
     * else MainScreen.
     */
    public final int kind;
    public final MainActivity activity;
    /**
     * The $changed flags captured from the original call, reused unchanged on every restart.
     */
    public final int changed;

    public ActivityActionLambda(MainActivity activity, int changed, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        int changed = this.changed;
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int stable = MainActivity.$stable;
        switch (kind) {
            case 0:
                // The captured flags get bit 1 set before going through updateChangedFlags. The changedArg
                // passed to f is read but not used.
                activity.HeaderSection(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
                return unit;
            case 1:
                activity.BriefSection(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
                return unit;
            case 2:
                activity.FocusSection(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
                return unit;
            case 3:
                activity.TaskSection(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
                return unit;
            case 4:
                activity.ApprovalSection(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
                return unit;
            case 5:
                activity.TimelineSection(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
                return unit;
            // An out-of-range kind such as 7 or -1 lands here and draws MainScreen, so this switch
            // never throws for a bad kind.
            default:
                activity.MainScreen(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
                return unit;
        }
    }
}
