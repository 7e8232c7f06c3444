/*
 * Marks one task complete through PcBridge.sendReply and reports the outcome in inputState. On
 * success it sets clearState to null. Unlike AddTaskAction, the bridge call is not wrapped in
 * withContext, so it runs on the launching scope's dispatcher.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState

import com.cj.companion.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CompleteTaskAction(
    private val activity: MainActivity,
    private val task: JarvisTask,
    private val inputState: MutableState<String>,
    private val clearState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    /** As ClickAction launches it. */
    constructor(activity: MainActivity, task: JarvisTask, inputState: MutableState<String>, clearState: MutableState<String?>, completion: Continuation<*>?) :
        this(activity, task, inputState, clearState)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val success = PcBridge.sendReply(activity, task)
        inputState.value = if (success) "✅ 已标记完成" else "完成失败，请检查连接。"
        // Only the success text begins with ✅, so failure leaves clearState untouched.
        if (inputState.value.startsWith("✅")) clearState.value = null
    }
}
