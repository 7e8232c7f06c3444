/*
 * Asks the PC for reply suggestions on one approval and shows progress through the busy flag and
 * the status text while the request runs.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.ApprovalActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReplySuggestionGenerator(
    private val activity: ApprovalActivity,
    private val approval: PendingApproval,
    private val busyState: MutableState<Boolean>,
    private val textState: MutableState<String>,
    private val suggestionState: MutableState<List<String>>,
) {
    suspend fun generate() {
        busyState.value = true
        textState.value = "正在生成回复建议…"
        val result = PcBridge.suggestReply(activity, approval.approvalId)
        val options = result.options
        // Empty options leave the earlier suggestions in place, and the status text then shows the
        // result's message instead.
        if (options.isNotEmpty()) suggestionState.value = options
        textState.value = if (options.isNotEmpty()) "✅ 回复建议已更新，请选择或自定义。" else result.message
        busyState.value = false
    }
}
