/*
 * Sets the minutes text back to 25 and then sets the focus target, which opens the dialog for this
 * task.
 */
package app.companion.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * The "专注" button of a task card: opens the start-focus dialog for the task, with the duration
 * back at the first choice (25 minutes).
 */
public final class TaskPrimaryAction implements Function0 {
    public final JarvisTask task;
    public final MutableState focusTarget;
    /**
     * Holds text rather than a number because the minutes field edits a string.
     */
    public final MutableState minutes;

    public TaskPrimaryAction(JarvisTask task, MutableState focusTarget, MutableState minutes) {
        this.task = task;
        this.focusTarget = focusTarget;
        this.minutes = minutes;
    }

    @Override
    public final Object invoke() {
        // Reset before the target is set, so the dialog never opens with minutes left from an
        // earlier task.
        minutes.setValue("25");
        focusTarget.setValue(task);
        return Unit.INSTANCE;
    }
}
