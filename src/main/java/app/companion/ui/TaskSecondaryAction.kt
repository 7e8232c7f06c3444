/*
 * Launches confirmSendCoroutine in the scope with the task and the two states it refreshes, and
 * returns immediately.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The "完成" button of a task card: marks the task done, then reloads tasks and focus (confirmSendCoroutine). */
class TaskSecondaryAction(
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val task: JarvisTask,
    private val tasks: MutableState<Long>,
    private val session: MutableState<FocusSession?>,
) : () -> Any {
    override fun invoke(): Any {
        // The Job is dropped; any failure shows only through what the coroutine writes into state.
        scope.launch { confirmSendCoroutine(activity, task, scope, tasks, session) }
        return Unit
    }
}
