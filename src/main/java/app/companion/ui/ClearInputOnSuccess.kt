/*
 * Sends quick input to the PC bridge off the main thread and, only when that call reports success,
 * empties the input field and asks MainActivity to reload. The class binds the same arguments so
 * the call can run later as a suspend (CoroutineScope) -> Unit action.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearInputOnSuccess(
    activity: MainActivity,
    sessionId: String,
    inputState: MutableState<String>,
    store: CoroutineScope,
    selectedState: MutableState<Any?>,
    clearState: MutableState<Any?>
) {
    // The bridge call runs on Dispatchers.IO, and withContext returns to the caller's context, so
    // the Compose state writes below happen back there.
    val result = withContext(Dispatchers.IO) {
        PcBridge.sendQuickInput(activity, sessionId)
    }
    // On failure nothing changes: the typed text is kept and no reload starts.
    if (result) {
        inputState.value = ""
        MainActivity.launchReload(store, activity, selectedState, clearState)
    }
}

/** clearInputOnSuccess as PairingAction launches it (the add-task button of the tasks tab). */
class ClearInputOnSuccess(
    private val activity: MainActivity,
    private val text: String,
    private val inputState: MutableState<String>,
    private val store: CoroutineScope,
    private val selectedState: MutableState<Any?>,
    private val clearState: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the call runs in whatever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) = clearInputOnSuccess(activity, text, inputState, store, selectedState, clearState)
}
