/*
 * Sends an approval reply with the selected options to the PC. It keeps busy raised during the
 * call and reports progress, then the result's label and message, through reporter.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import android.content.Context

suspend fun submitReplyCoroutine(
        reporter: (String) -> Unit,
        activity: Context,
        request: PendingApproval,
        submitText: String,
        targetMinutes: Int?,
        taskName: String?,
        busy: MutableState<Boolean>,
        selectedItems: MutableState<List<String>>,
        successState: MutableState<Boolean?>,
        unconfirmedState: MutableState<Boolean?>
    ) {
    busy.value = true; reporter("正在提交到电脑…")
    val result = PcBridge.sendAction(activity, PendingApproval.copyWithOptions(request, selectedItems.value), submitText, targetMinutes, taskName)
    successState.value = result.isAcknowledged()
    // This flag is true only for the statuses UNKNOWN and UNCONFIRMED. It is set independently of
    // successState, so one result sets both flags.
    unconfirmedState.value = result.status in setOf("UNKNOWN", "UNCONFIRMED")
    reporter("${result.statusLabel()}\n${result.message}")
    busy.value = false
}
