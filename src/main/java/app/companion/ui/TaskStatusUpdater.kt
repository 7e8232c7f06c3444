package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlinx.coroutines.CoroutineScope

class TaskStatusUpdater(
    private val activity: MainActivity,
    private val task: JarvisTask,
    private val pendingTask: MutableState<JarvisTask?>,
    private val scope: CoroutineScope,
    private val taskState: MutableState<JarvisTask?>,
    private val listState: MutableState<List<JarvisTask>>,
    private val statusMessage: MutableState<String?>,
) {
    suspend fun update() {
        // Only a successful reply clears the pending task and reloads tasks; on failure the
        // pending task stays and an error shows.
        if (PcBridge.sendReply(activity, task)) {
            pendingTask.value = null
            MainActivity.reloadTasks(scope, activity, taskState, listState)
        } else {
            statusMessage.value = "任务状态更新失败。"
        }
    }
}
