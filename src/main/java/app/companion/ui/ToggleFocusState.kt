/*
 * Flips a focus session between paused and running by asking the PC to RESUME a PAUSED session or
 * PAUSE any other. It then stores the returned session or an error message.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun toggleFocusState(
    activity: MainActivity,
    session: FocusSession,
    sessionState: MutableState<FocusSession?>,
    errorState: MutableState<String>
) {
    // Any status other than PAUSED, unknown ones included, gets PAUSE.
    val state = if (session.status == "PAUSED") "RESUME" else "PAUSE"
    val updated = withContext(Dispatchers.IO) {
        PcBridge.patchFocus(activity, state, session.id)
    }
    if (updated != null) {
        // The session returned by the PC replaces the local one; the status is not flipped
        // locally.
        sessionState.value = updated
    } else {
        errorState.value = "专注状态更新失败，请检查连接。"
    }
}
