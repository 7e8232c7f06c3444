package app.companion.ui

import android.content.Context
import json.JsonArray
import json.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

suspend fun sendActionRequest(
    pending: PendingApproval,
    action: String,
    optionIndex: Int?,
    text: String?,
    context: Context
) = run {
    val actionId = UUID.randomUUID().toString()
    val body = JsonObject()
    // put takes the value first and the key second.
    body.put(actionId, "action_id")
    body.put(pending.profileId, "profile_id")
    body.put(pending.approvalId, "approval_id")
    body.put(pending.messageId, "message_id")
    body.put(action, "action")
    // A fresh UUID per call gives each call its own key, even for the same approval.
    body.put(pending.approvalId + ":" + actionId, "idempotency_key")
    if (optionIndex != null) {
        body.put(optionIndex, "option_index")
    }
    if (text != null) {
        body.put(text, "text")
    }
    // A selection also carries the chosen text and all offered options.
    if (action == "select" && optionIndex != null) {
        val options = pending.options
        // An out-of-range index still sends option_index but omits selected_text and
        // candidate_options.
        if (optionIndex in options.indices) {
            body.put(options[optionIndex], "selected_text")
            body.put(JsonArray(options), "candidate_options")
        }
    }
    withContext(Dispatchers.IO) {
        PcBridge.postAction(context, body)
    }
}
