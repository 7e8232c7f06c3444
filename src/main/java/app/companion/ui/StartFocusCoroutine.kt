/*
 * Starts a focus session on the PC for a task, using the minutes typed into the dialog. On success
 * it stores the session, clears the last error and launches MainActivity's refresh; otherwise it
 * shows a failure message. The class wraps the function as a suspend lambda, and the refresh runs
 * in the scope given to its constructor, not the one passed to invoke.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun startFocusCoroutine(
        activity: MainActivity,
        target: JarvisTask,
        minutesText: MutableState<String>,
        sessionResult: MutableState<FocusSession?>,
        lastError: MutableState<String?>,
        scope: CoroutineScope,
        elapsedState: MutableState<Long>,
        statusText: MutableState<String>
    ) {
    // toInt throws NumberFormatException for text such as "" or "25m", before any request is sent.
    val session = PcBridge.startFocus(activity, target.id, minutesText.value.toInt())
    if (session != null) { sessionResult.value = session; lastError.value = null; MainActivity.launchRefresh(scope, activity, elapsedState, sessionResult) }
    else statusText.value = "开始专注失败；可能已有一段专注正在进行。"
}

/** startFocusCoroutine as ReplyAction launches it (branch 4, the start-focus dialog). */
class StartFocusCoroutine(
    private val activity: MainActivity,
    private val target: JarvisTask,
    private val minutesText: MutableState<String>,
    private val sessionResult: MutableState<FocusSession?>,
    private val lastError: MutableState<String?>,
    private val scope: CoroutineScope,
    private val elapsedState: MutableState<Long>,
    private val statusText: MutableState<String>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) =
        startFocusCoroutine(activity, target, minutesText, sessionResult, lastError, scope, elapsedState, statusText)
}
