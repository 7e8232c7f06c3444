/*
 * Runs in a launched coroutine. It has PcBridge.request run MemoryPoster with the analysis's
 * summary, then writes success or failure into the status state.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** "记住" on a share analysis (LaunchAction kind 1): its summary goes into the assistant's memory (MemoryPoster). */
class RememberSummaryCoroutine(
    private val activity: MainActivity,
    private val analysis: ShareAnalysis,
    private val status: MutableState<String>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val saved = PcBridge.request<Boolean>(MemoryPoster(activity, analysis.summary, null))
        // Only a true result shows the success text; every other outcome shows the failure text.
        status.value = if (saved) "✅ 知安已记住" else "记住失败，请检查连接。"
    }
}
