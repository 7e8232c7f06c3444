/*
 * Asks the PC for reply suggestions to an approval and replaces the shown list only when some come
 * back. Otherwise it keeps the old list and reports the server's message.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity

suspend fun suggestReplyCoroutine(
        reporter: (String) -> Unit,
        activity: MainActivity,
        request: PendingApproval,
        loading: MutableState<Boolean>,
        suggestions: MutableState<List<String>>
    ) {
    loading.value = true; reporter("正在生成回复建议…")
    val res = PcBridge.suggestReply(activity, request.approvalId)
    val items = if (res.options.isNotEmpty()) res.options else emptyList()
    if (items.isNotEmpty()) suggestions.value = items
    reporter(if (items.isNotEmpty()) "✅ 回复建议已更新，请选择或自定义。" else res.message)
    loading.value = false
}
