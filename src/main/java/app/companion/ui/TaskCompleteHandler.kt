/*
 * Completes a task from a broadcast by sending its reply through PcBridge, then shows one of three
 * result notices for this widget. Which notice appears depends on whether the send returned true,
 * returned false, or threw. In every case the widgets are refreshed and the pending broadcast
 * result is finished.
 */
package app.companion.ui

import android.content.BroadcastReceiver
import android.content.Context

class TaskCompleteHandler(
    private val context: Context,
    private val task: JarvisTask,
    private val widgetKey: String,
    private val pendingResult: BroadcastReceiver.PendingResult,
) {
    /**
     * Every notice uses the hash of "widget:" plus widgetKey as its id, so all three outcomes
     * share one id per widget.
     */
    suspend fun complete() {
        try {
            val ok = PcBridge.sendReply(context, task)
            if (!ok) {
                CompanionUi.showReplyResult(context, ("widget:" + widgetKey).hashCode(), "\u4efb\u52a1\u672a\u5b8c\u6210", "\u7535\u8111\u6682\u65f6\u6ca1\u786e\u8ba4\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\u3002")
                return
            }
            // The connection check and the diagnostic log entry run only after a confirmed reply,
            // before the success notice.
            PcBridge.checkConnection(context)
            CompanionStore.appendDiagnosticLog(context, "\u5f85\u529e\u5df2\u5b8c\u6210")
            CompanionUi.showReplyResult(
                context,
                ("widget:" + widgetKey).hashCode(),
                "\u2705 \u4efb\u52a1\u5df2\u5b8c\u6210",
                task.title.take(80),
            )
        } catch (e: Exception) {
            CompanionUi.showReplyResult(context, ("widget:" + widgetKey).hashCode(), "\u4efb\u52a1\u672a\u786e\u8ba4\u5b8c\u6210", "\u8fde\u63a5\u4e2d\u65ad\uff0c\u6062\u590d\u540e\u8bf7\u6838\u5bf9\u4efb\u52a1\u72b6\u6001\u3002")
        } finally {
            CompanionUi.refreshWidgets(context)
            // The finally block calls finish() last, after the widget refresh, so the broadcast is
            // released after success, after an unconfirmed reply, and after an exception.
            pendingResult.finish()
        }
    }
}
