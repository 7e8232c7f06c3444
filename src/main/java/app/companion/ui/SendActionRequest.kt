/*
 * Builds the JSON body for a response to a pending approval and posts it through PcBridge on the
 * IO dispatcher. It returns whatever postAction returns.
 */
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
    body.put("action_id", actionId)
    body.put("profile_id", pending.profileId)
    body.put("approval_id", pending.approvalId)
    body.put("message_id", pending.messageId)
    body.put("action", action)
    // A fresh UUID on each call makes both action_id and this key unique. For approval a1 the key
    // is a1:<uuid>, so two taps send two distinct keys.
    body.put("idempotency_key", pending.approvalId + ":" + actionId)
    if (optionIndex != null) {
        body.put("option_index", optionIndex)
    }
    if (text != null) {
        body.put("text", text)
    }
    // A selection also carries the chosen text and all offered options.
    if (action == "select" && optionIndex != null) {
        val options = pending.options
        // An out-of-range index still sends option_index but leaves out selected_text and
        // candidate_options.
        if (optionIndex in options.indices) {
            body.put("selected_text", options[optionIndex])
            body.put("candidate_options", JsonArray(options))
        }
    }
    withContext(Dispatchers.IO) {
        PcBridge.postAction(context, body)
    }
}
