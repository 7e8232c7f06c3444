/*
 * Restart lambda for MainActivity's NavIcon: when Compose recomposes the scope, it calls invoke
 * with the composer, and this replays NavIcon with the icon and enabled values captured at the
 * first call.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActivityCallLambda implements Function2 {
    public final MainActivity activity;
    /**
     * icon and enabled are fixed at construction, so a different icon or enabled state needs a new
     * instance.
     */
    public final int icon;
    public final boolean enabled;
    public final int changed;

    public ActivityCallLambda(MainActivity activity, int icon, boolean enabled, int changed) {
        this.activity = activity;
        this.icon = icon;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * Re-invokes ActionIcon with the captured icon and enabled values and with changed | 1 passed
     * through updateChangedFlags. changedArg is ignored.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int stable = MainActivity.$stable;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The argument order is icon, enabled, composer, then the recomputed flags.
        activity.NavIcon(icon, enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
