/*
 * Ends a focus session on the PC with a COMPLETE patch. On success it reselects the session's
 * task, clears a second state and triggers a reload; on failure it only sets an error message. The
 * class holds the same arguments so the end-focus button can launch it as a suspend
 * (CoroutineScope) -> Unit.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun completeFocusSession(
    activity: MainActivity,
    session: FocusSession,
    profilesState: MutableState<List<JarvisTask>>,
    selectedState: MutableState<JarvisTask?>,
    clearState: MutableState<Any?>,
    store: CoroutineScope,
    errorState: MutableState<String>
) {
    val completed = withContext(Dispatchers.IO) {
        PcBridge.patchFocus(activity, "COMPLETE", session.id)
    }
    if (completed != null) {
        // find gives null when no task in the current list has the session's taskId, which leaves
        // nothing selected.
        selectedState.value = profilesState.value.find { it.id == session.taskId }
        clearState.value = null
        // The selection and clearing are written before the reload is started.
        MainActivity.launchReload(store, activity, profilesState, clearState)
    } else {
        // The message reads "ending focus failed, check the connection"; the selection and other
        // states are left as they were.
        errorState.value = "结束专注失败，请检查连接。"
    }
}

/** completeFocusSession as ScreenActionRunner launches it (the end-focus button). */
class CompleteFocusSession(
    private val activity: MainActivity,
    private val session: FocusSession,
    private val profilesState: MutableState<List<JarvisTask>>,
    private val selectedState: MutableState<JarvisTask?>,
    private val clearState: MutableState<Any?>,
    private val store: CoroutineScope,
    private val errorState: MutableState<String>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        completeFocusSession(activity, session, profilesState, selectedState, clearState, store, errorState)
}
