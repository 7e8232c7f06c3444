/*
 * Click handler whose behaviour is set by the constructor used. The task constructor sets variant
 * 0, which schedules a reminder for a task and writes a success or failure text into the shared
 * status state. The scope constructor sets variant 1, which launches a LoadAlertCoroutine with the
 * same activity and state. subject holds the task or the scope to match.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.MutableState;

public final class ReminderAction implements Function0 {
    public final int variant;
    public final Object subject;
    public final MainActivity activity;
    public final MutableState statusState;

    public ReminderAction(CoroutineScope coroutineScope, MainActivity mainActivity, MutableState state) {
        this.variant = 1;
        this.subject = coroutineScope;
        this.activity = mainActivity;
        this.statusState = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object subject = this.subject;
        MutableState statusSetter = this.statusState;
        MainActivity activity = this.activity;
        switch (this.variant) {
            case 0:
                JarvisTask task = (JarvisTask) subject;
                Object resultOrError;
                // Any Throwable from the profile lookup or the scheduling is caught and stored as
                // a Failure value, so it does not propagate out of invoke.
                try {
                    ReminderSchedulerKt.snooze(activity, CompanionStore.getProfileId(activity), task);
                    resultOrError = "✅ 已安排一小时后提醒";
                } catch (Throwable th) {
                    resultOrError = ResultKt.createFailure(th);
                }
                // A Failure shows a fixed text asking the user to check permissions; otherwise the
                // success text reporting a reminder in one hour is shown.
                String message = resultOrError instanceof Failure ? "提醒未安排，请检查权限。" : (String) resultOrError;
                int i2 = MainActivity.$stable;
                statusSetter.setValue(message);
                return unit;
            default:
                LoadAlertCoroutine block = new LoadAlertCoroutine(activity, statusSetter, null);
                // Launched in the given scope with an empty context and default start; invoke
                // returns without waiting for it.
                BuildersKt.launch((CoroutineScope) subject, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return unit;
        }
    }

    /**
     * layoutScope is accepted but not stored; only the activity, task and state are kept.
     */
    public ReminderAction(FlowRowScope layoutScope, MainActivity mainActivity, JarvisTask jarvisTask, MutableState state) {
        this.variant = 0;
        this.subject = jarvisTask;
        this.activity = mainActivity;
        this.statusState = state;
    }
}
