package app.companion.ui

import com.cj.companion.AgentService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApprovalEventSender(
    private val service: AgentService,
) {
    suspend fun send() {
        service.syncEvents()
        // Pending approvals are notified in reverse list order, after events are synced.
        PcBridge.request<List<PendingApproval>>(PendingDecisionsFetcher(service, null))
            .asReversed()
            .forEach { approval ->
                val event = d4.c_2()
                event.q(approval.approvalId, "approval_id")
                event.q(approval.messageId, "message_id")
                event.q(approval.profileId, "profile_id")
                event.q(approval.conversationId, "conversation_id")
                event.q(approval.sender, "sender")
                event.q(approval.content, "content")
                // The type label goes in a nested "decision" object, not on the event itself.
                val decision = d4.c_2()
                decision.q(approval.typeLabel, "message_type")
                event.q(decision, "decision")
                event.q(d4.a_2(approval.options), "options")
                // A failure for one approval is ignored so the rest are still shown.
                runCatching { CompanionUi.instance.showApprovalNotification(service, event) }
            }
    }
}
