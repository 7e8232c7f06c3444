/*
 * Sends a task's update through PcBridge.sendReply. On success it clears the pending task and
 * launches a reload of the task data; on failure it sets an error message. Because it implements a
 * suspending function of CoroutineScope, an instance can be passed wherever such a block is
 * launched. The extra constructor drops its Continuation argument.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TaskStatusUpdater(
    private val activity: MainActivity,
    private val task: JarvisTask,
    private val pendingTask: MutableState<JarvisTask?>,
    private val scope: CoroutineScope,
    private val taskState: MutableState<JarvisTask?>,
    private val listState: MutableState<List<JarvisTask>>,
    private val statusMessage: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    /** As ScreenActionRunner launches it. */
    constructor(
        activity: MainActivity,
        task: JarvisTask,
        pendingTask: MutableState<JarvisTask?>,
        scope: CoroutineScope,
        taskState: MutableState<JarvisTask?>,
        listState: MutableState<List<JarvisTask>>,
        statusMessage: MutableState<String?>,
        completion: Continuation<*>?,
    ) : this(activity, task, pendingTask, scope, taskState, listState, statusMessage)

    override suspend fun invoke(scope: CoroutineScope) = update()

    suspend fun update() {
        if (PcBridge.sendReply(activity, task)) {
            pendingTask.value = null
            // The reload uses the scope given to the constructor, not the one that invoke
            // receives.
            MainActivity.launchReload(scope, activity, taskState, listState)
        } else {
            statusMessage.value = "任务状态更新失败。"
        }
    }
}
