/*
 * Forwards all of its inputs to submitReplyCoroutine and turns the status state into a callback
 * that sets its value.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.ApprovalActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A decision on the approval screen (ApprovalActivity.submitDecision): sent the way the inbox sends
 * one (submitReplyCoroutine), its progress and outcome shown in the status line.
 */
class SubmitApprovalCoroutine(
    private val activity: ApprovalActivity,
    private val approval: PendingApproval,
    private val decision: String,
    private val optionIndex: Int?,
    private val text: String?,
    private val sending: MutableState<Boolean>,
    private val status: MutableState<String>,
    private val suggestions: MutableState<List<String>>,
    private val processing: MutableState<Boolean?>,
    private val dismissed: MutableState<Boolean?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The status callback is what ties this screen to the shared send path; the coroutine scope is
     * not passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) = submitReplyCoroutine(
        { status.value = it }, activity, approval, decision, optionIndex, text, sending, suggestions, processing, dismissed,
    )
}
