/*
 * Extracts text from shared content and sends it to the PC for analysis. Plain shared text is used
 * directly when no URIs were shared; otherwise the attachments are read through PcBridge first.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScreenTextAnalyzer(
    private val activity: MainActivity,
    private val busyState: MutableState<Boolean>,
    private val textState: MutableState<String>,
    private val resultState: MutableState<ShareAnalysis?>,
    private val sourceState: MutableState<String>,
) {
    suspend fun analyze() {
        busyState.value = true
        textState.value = "正在提取并分析…"
        val summary = if (activity.sharedUris.isEmpty()) {
            AttachmentSummary(activity.sharedText.value, 1, "")
        } else {
            PcBridge.request<AttachmentSummary>(ReadAttachmentsCoroutine(activity, activity.sharedUris, null))
        }
        // Blank text stops the run here: it shows the summary's warning or a default message and
        // resets busy before returning.
        if (summary.text.isBlank()) {
            textState.value = summary.warning.ifBlank { "没有识别到可分析的文字。" }
            busyState.value = false
            return
        }
        PcBridge.request<ShareAnalysis?>(ShareAnalyzeAction(activity, summary.text, null))?.let {
            resultState.value = it
            sourceState.value = summary.text
            // Clearing the shared URIs and text means a later run starts without this input.
            activity.sharedUris.clear()
            activity.sharedText.value = ""
            textState.value = summary.warning
        } ?: run { textState.value = "分析暂时失败，请检查电脑连接后再试。" }
        busyState.value = false
    }
}
