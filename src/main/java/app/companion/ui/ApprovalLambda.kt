/*
 * A click action that launches a suspend job in the given scope and returns at once. The two
 * public constructors differ only in which job they capture and which screen states that job
 * updates.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.ApprovalActivity
import com.cj.companion.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A button that starts a job in the screen's scope: on the approval screen it fetches new reply
 * suggestions (ReplySuggestionGenerator); on the chat tab's share card it reads and analyses what was
 * shared (ScreenTextAnalyzer).
 */
class ApprovalLambda private constructor(private val scope: CoroutineScope, private val job: suspend () -> Unit) : () -> Any {
    constructor(
        scope: CoroutineScope,
        activity: ApprovalActivity,
        approval: PendingApproval,
        refreshing: MutableState<Boolean>,
        status: MutableState<String>,
        options: MutableState<List<String>>,
    ) : this(scope, { ReplySuggestionGenerator(activity, approval, refreshing, status, options).generate() })

    constructor(
        scope: CoroutineScope,
        activity: MainActivity,
        busy: MutableState<Boolean>,
        status: MutableState<String>,
        analysis: MutableState<ShareAnalysis?>,
        source: MutableState<String>,
    ) : this(scope, { ScreenTextAnalyzer(activity, busy, status, analysis, source).analyze() })

    override fun invoke(): Any {
        // Every call launches a new coroutine that runs the captured job. The job lives in scope
        // and ends if that scope is cancelled.
        scope.launch { job() }
        return Unit
    }
}
