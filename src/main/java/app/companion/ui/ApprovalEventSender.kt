/*
 * Pushes each pending approval to the user as a notification: it syncs the service's events,
 * fetches pending approvals through PcBridge, and turns each one into a JSON event for
 * CompanionUi.
 */
package app.companion.ui

import com.cj.companion.AgentService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import json.JsonArray
import json.JsonObject
class ApprovalEventSender(
    private val service: AgentService,
) {
    suspend fun send() {
        service.syncEvents()
        // Walks the list from its last entry to its first, so notifications are raised in the
        // reverse of the fetched order.
        PcBridge.request<List<PendingApproval>>(PendingDecisionsFetcher(service, null))
            .asReversed()
            .forEach { approval ->
                val event = JsonObject()
                event.put("approval_id", approval.approvalId)
                event.put("message_id", approval.messageId)
                event.put("profile_id", approval.profileId)
                event.put("conversation_id", approval.conversationId)
                event.put("sender", approval.sender)
                event.put("content", approval.content)
                val decision = JsonObject()
                decision.put("message_type", approval.typeLabel)
                event.put("decision", decision)
                event.put("options", JsonArray(approval.options))
                // runCatching keeps one failed notification from stopping the rest of the loop.
                runCatching { CompanionUi.instance.showApprovalNotification(service, event) }
            }
    }
}
