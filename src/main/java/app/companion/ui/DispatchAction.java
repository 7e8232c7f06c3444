/*
 * A recompose callback for two composables of MainActivity. It stores the arguments of one call
 * and, when invoked with a Composer, calls itemList or itemDetail again with those same arguments.
 * Which of the two is fixed by the constructor: the constructors differ in argument types and set
 * kind to 0 or 1.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class DispatchAction implements Function2 {
    public final int kind;
    public final MainActivity activity;
    /**
     * Holds a List for kind 0 and a String for kind 1. extra is likewise a Modifier or a
     * Function0, and invoke casts both back according to kind.
     */
    public final Object payload;
    public final PromptBuilder state;
    public final Function1 callback;
    public final Object extra;
    public final int changed;
    public DispatchAction(MainActivity activity, List payload, PromptBuilder state,
                          Function1 callback, Modifier extra, int changed)
    {
        kind = 0;
        this.activity = activity;
        this.payload = payload;
        this.state = state;
        this.callback = callback;
        this.extra = extra;
        this.changed = changed;
    }

    public DispatchAction(MainActivity activity, PromptBuilder state, String payload,
                          Function1 callback, Function0 extra, int changed)
    {
        kind = 1;
        this.activity = activity;
        this.state = state;
        this.payload = payload;
        this.callback = callback;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject)
    {
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object payload = this.payload;
        int changed = this.changed;
        // kind selects which composable of the activity is recomposed
        switch(kind)
        {
            case 0:
            {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int stable = MainActivity.stableFlags;
                // changed | 1 sets the lowest changed bit, which in Compose's flag encoding forces
                // the re-call to run instead of skipping. updateChangedFlags then adjusts the
                // remaining bits before they are passed on.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                activity.itemList((List) payload, state, callback, (Modifier) extra, composer, flags);
                return unit;
            }
            default:
            {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int stable = MainActivity.stableFlags;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Kind 1 follows the same rule, passing the payload as a String and extra as a
                // Function0.
                activity.itemDetail(state, (String) payload, callback, (Function0) extra, composer, flags);
                return unit;
            }
        }
    }
}
