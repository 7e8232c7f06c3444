/*
 * Runs in a launched coroutine. It has PcBridge.request run CreateTaskSuspend with the analysis's
 * title and deadline, then writes success or failure into the status state.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** "加入待办" on a share analysis (LaunchAction kind 0): its todo becomes a task, with its deadline. */
class JoinPendingCoroutine(
    private val activity: MainActivity,
    private val analysis: ShareAnalysis,
    private val status: MutableState<String>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val added = PcBridge.request<Boolean>(CreateTaskSuspend(activity, analysis.taskTitle, analysis.deadline, null))
        // Only a true result shows the success text; every other outcome shows the failure text.
        status.value = if (added) "✅ 已加入待办" else "添加失败，请检查连接。"
    }
}
