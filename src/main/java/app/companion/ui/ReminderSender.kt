package app.companion.ui

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject

/**
 * Parses message as a JSON object and posts it through PcBridge.postJson. The server's answer is
 * logged and shown as the reply result under notificationId. Malformed JSON throws from the
 * JSONObject constructor.
 */
class ReminderSender(private val service: Context, private val message: String, private val notificationId: Int) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val server = PcBridge.postJson(service, JSONObject(message))
        CompanionStore.appendDiagnosticLog(service, "知安提醒：$server")
        CompanionUi.showReplyResult(service, notificationId, "知安提醒", server)
    }
}
