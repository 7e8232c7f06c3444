package app.companion.ui

import androidx.compose.runtime.MutableState

import com.cj.companion.MainActivity

class CompleteTaskAction(
    private val activity: MainActivity,
    private val task: JarvisTask,
    private val inputState: MutableState<String>,
    private val clearState: MutableState<String?>,
) {
    suspend operator fun invoke() {
        val success = ApiClient.sendReply(activity, task)
        inputState.value = if (success) "✅ 已标记完成" else "完成失败，请检查连接。"
        // The selected task is cleared only on success, which is detected by the ✅ prefix set just
        // above.
        if (inputState.value.startsWith("✅")) clearState.value = null
    }
}
