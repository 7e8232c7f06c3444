/*
 * Launches toggleFocusState in the given scope and returns at once, so the click handler never
 * waits for the request.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The pause / resume button of the focus card (kind 3): toggles the running session. */
class SessionAction(
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val session: FocusSession,
    private val sessionState: MutableState<FocusSession?>,
    private val errorState: MutableState<String>,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        // The returned Job is dropped; the outcome shows only through sessionState and errorState.
        scope.launch { toggleFocusState(activity, session, sessionState, errorState) }
        return Unit
    }
}
