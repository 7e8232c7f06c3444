package app.companion.ui

import androidx.compose.runtime.MutableState

import com.cj.companion.MainActivity

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddTaskAction(
    private val activity: MainActivity,
    private val inputState: MutableState<String>,
    private val replyState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    /** As ConnectAction launches it. */
    constructor(activity: MainActivity, inputState: MutableState<String>, replyState: MutableState<String>, completion: Continuation<*>?) :
        this(activity, inputState, replyState)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val value = inputState.value
        val success = withContext(Dispatchers.IO) { PcBridge.sendQuickInput(activity, value) }
        replyState.value = if (success) "✅ 已加入待办" else "添加失败，请检查连接。"
        // The success test relies on only the success message starting with ✅.
        if (replyState.value.startsWith("✅")) inputState.value = ""
    }
}
