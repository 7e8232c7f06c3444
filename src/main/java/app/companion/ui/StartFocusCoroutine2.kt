/*
 * Starts a 25-minute focus session for the task through PcBridge.startFocus and reports the result
 * in the message state.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * "开始做" on the chat's suggested task (TaskActionHandler kind 2): starts a focus session of 25 minutes,
 * the tasks tab's first choice, and writes the outcome into the message line.
 */
class StartFocusCoroutine2(
    private val activity: MainActivity,
    private val task: JarvisTask,
    private val message: MutableState<String>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null session means the start failed; the failure text names an already running session
        // as one possible cause.
        val session = PcBridge.startFocus(activity, task.id, 25)
        message.value = if (session != null) "✅ 已开始专注 25 分钟" else "开始专注失败；可能已有一段专注正在进行。"
    }
}
