/*
 * Click callback whose action is chosen by kind; each constructor fixes both the kind and how the
 * four generic fields are filled. Kind 0 switches to a profile and clears pending input and shared
 * content. Kind 1 clears two text states and sets two boolean states. Kinds 2 and 3 launch a
 * focus-start coroutine and a widget-refresh coroutine. Kind 4 schedules a snooze reminder and
 * reports the outcome in a state. The first constructor takes the kind as an argument and serves
 * kinds 0 and 3, and each cast in invoke relies on the fields being filled for that kind.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;

import java.util.List;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import app.util.Results;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.runtime.MutableState;

public final class TaskActionHandler implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second, third;
    public final MutableState fourth;

    /**
     * For kind 0, o1 is a JarvisProfile and b the boolean state to clear. For kind 3, o1 is a
     * CoroutineScope and b a second state for the refresh coroutine.
     */
    public TaskActionHandler(Object o1, MainActivity ma, MutableState a, MutableState b, int kind) {
        this.kind = kind;
        this.first = o1;
        this.second = ma;
        this.fourth = a;
        this.third = b;
    }

    /**
     * Kind 1: a is set false, b and c are cleared to empty strings, and d is set true.
     */
    public TaskActionHandler(MutableState a, MutableState b, MutableState c, MutableState d) {
        kind = 1;
        fourth = a;
        third = b;
        first = c;
        second = d;
    }

    public TaskActionHandler(CoroutineScope cs, MainActivity ma, JarvisTask t, MutableState a) {
        kind = 2;
        first = cs;
        second = ma;
        third = t;
        fourth = a;
    }

    public TaskActionHandler(MainActivity ma, JarvisTask t, MutableState a, MutableState b) {
        kind = 4;
        second = ma;
        first = t;
        fourth = a;
        third = b;
    }

    @Override
    public final Object invoke() {
        Object ma = second;
        Object other = third;
        MutableState a = fourth;

        Object obj = first;
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                JarvisProfile profile = (JarvisProfile) obj;
                String profileId = profile.id;
                // The selection state is updated before CompanionStore.switchProfile. Pending
                // input, shared text and shared URIs are then cleared, so none of them carries
                // over to the new profile.
                a.setValue(profileId);
                CompanionStore.switchProfile((MainActivity) ma, profile.id);
                ((MainActivity) ma).pendingInput.setValue("");
                ((MainActivity) ma).sharedText.setValue("");
                ((MainActivity) ma).sharedUris.clear();
                Boolean state = Boolean.FALSE;
                ((MutableState) other).setValue(state);
                return result;
            }
            case 1: {
                Boolean state = Boolean.FALSE;
                a.setValue(state);
                ((MutableState) other).setValue("");
                ((MutableState) obj).setValue("");
                Boolean state2 = Boolean.TRUE;
                ((MutableState) second).setValue(state2);
                return result;
            }
            case 2: {
                JarvisTask task = (JarvisTask) other;
                StartFocusCoroutine2 coroutine = new StartFocusCoroutine2((MainActivity) ma, task, a, null);
                BuildersKt.launch((CoroutineScope) obj, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                break;
            }
            case 3: {
                MutableState r2 = (MutableState) other;
                RefreshWidgetStatus coroutine = new RefreshWidgetStatus((MainActivity) ma, a, r2, null);
                BuildersKt.launch((CoroutineScope) obj, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                break;
            }
            default: {
                JarvisTask task = (JarvisTask) obj;
                Object r1;
                try {
                    List reminderOffsets = ReminderSchedulerKt.reminderOffsets;
                    // Any throwable from snooze is captured as a failure result instead of leaving
                    // the click handler.
                    ReminderSchedulerKt.snooze((MainActivity) ma, CompanionStore.getProfileId((MainActivity) ma), task);
                    r1 = result;
                } catch (Throwable t) {
                    r1 = ResultKt.createFailure(t);
                }
                // Exactly one message is written: the first on success and the second when a
                // throwable was captured. The task state is then cleared to null in both cases.
                if (!(r1 instanceof Failure)) {
                    Unit unit = (Unit) r1;
                    a.setValue("\u2705 \u5df2\u5b89\u6392\u4e00\u5c0f\u65f6\u540e\u63d0\u9192");
                }
                Throwable throwable = Results.exceptionOrNull(r1);
                if (throwable != null) {
                    a.setValue("\u63d0\u9192\u672a\u5b89\u6392\uff0c\u8bf7\u68c0\u67e5\u6743\u9650\u3002");
                }
                ((MutableState) other).setValue(null);
            }
        }
        // Kinds 2, 3 and 4 reach this point after the switch and also return Unit.
        return result;
    }

}
