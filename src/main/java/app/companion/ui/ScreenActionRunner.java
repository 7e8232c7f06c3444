/*
 * Click callback that launches one of two coroutines in the given scope, chosen by kind. Kind 0
 * starts CompleteFocusSession for a FocusSession, and any other kind starts TaskStatusUpdater for
 * a JarvisTask. Both coroutines receive the activity, the four states and the scope. invoke
 * returns Unit at once, without waiting for the coroutine.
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

public final class ScreenActionRunner implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MainActivity activity;
    /**
     * A FocusSession for kind 0 and a JarvisTask otherwise; the cast in invoke fails if arg does
     * not match kind.
     */
    public final Object arg;
    public final MutableState first, second, third, fourth;

    public ScreenActionRunner(CoroutineScope cs, MainActivity ma, Object o, MutableState a, MutableState b, MutableState c, MutableState d, int kind) {
        this.kind = kind;
        this.scope = cs;
        this.activity = ma;
        this.arg = o;
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                FocusSession ft = (FocusSession) arg;
                MutableState a = first, f1 = second, f2 = third, f3 = fourth;
                CoroutineScope s = scope;
                // The argument order differs from the field order: the scope is passed between the
                // third and the fourth state.
                BuildersKt.launch(s, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompleteFocusSession(activity, ft, a, f1, f2, s, f3, null));
                return Unit.INSTANCE;
            }
            default: {
                JarvisTask t = (JarvisTask) arg;
                MutableState a = first, b = second, c = third, d = fourth;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskStatusUpdater(activity, t, a, scope, b, c, d, null));
                return Unit.INSTANCE;
            }
        }
    }
}
