/*
 * Composable content that draws a filled button whose click action is a ScreenActionRunner kept
 * with remember across recompositions. The runner is rebuilt only when the scope, activity or task
 * changes or when nothing is remembered yet. Each rebuilt runner captures the four states as they
 * are at that moment.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import material.Buttons;

public final class ReplyContentCallback implements Function2 {
    public final CoroutineScope scope;
    public final MainActivity activity;
    public final JarvisTask item;
    public final MutableState sendingState;
    public final MutableState errorState;
    public final MutableState listState;
    public final MutableState inputState;

    /**
     * The states arrive in the order sending, error, list, input, and are handed to
     * ScreenActionRunner in that same order, followed by the literal 1.
     */
    public ReplyContentCallback(CoroutineScope scope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MainActivity mainActivity, JarvisTask jarvisTask) {
        this.scope = scope;
        this.activity = mainActivity;
        this.item = jarvisTask;
        this.sendingState = mutableState;
        this.errorState = mutableState2;
        this.listState = mutableState3;
        this.inputState = mutableState4;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The build is skipped only when the low two bits equal 2 (for example 6 & 3 = 2) and
        // composer.getSkipping() is true. In that case only composer.skipToGroupEnd() runs.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1136320329);
            // The non-short-circuit | makes every changed call run on each pass, which keeps the
            // composer's recorded comparisons in a fixed order.
            boolean changed = composer.changedInstance(this.scope) | composer.changedInstance(this.activity);
            JarvisTask task = this.item;
            boolean anyChanged = changed | composer.changed(task);
            Object cached = composer.rememberedValue();
            // getEmpty() marks the first composition, when nothing has been remembered. On later
            // passes, an unchanged scope, activity and task reuse the stored runner even if the
            // states passed in are now different objects.
            if (anyChanged || cached == Composer.Companion.getEmpty()) {
                MutableState mutableState = this.listState;
                MutableState mutableState2 = this.sendingState;
                MutableState mutableState3 = this.errorState;
                CoroutineScope coroutineScope = this.scope;
                MainActivity mainActivity = this.activity;
                MutableState mutableState4 = this.inputState;
                Object screenActionRunner = new ScreenActionRunner(coroutineScope, mainActivity, task, mutableState2, mutableState3, mutableState, mutableState4, 1);
                composer.updateRememberedValue(screenActionRunner);
                cached = screenActionRunner;
            }
            Function0 action = (Function0) cached;
            // This closes the group opened by composer.startReplaceGroup above, so keep the two calls paired.
            composer.endReplaceGroup();
            // The remembered runner is the button's first argument, so each click runs it; the
            // flag values are passed as they stand.
            Buttons.filledButton(action, null, false, null, null, null, null, null, null, CodeTable.constant36, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
