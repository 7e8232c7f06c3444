package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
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
    val result = withContext(Dispatchers.IO) {
        PcBridge.sendQuickInput(activity, sessionId)
    }
    // Input is cleared and tasks refreshed only when the send succeeds. On failure the input
    // stays.
    if (result) {
        inputState.value = ""
        MainActivity.refreshTasks(store, activity, selectedState, clearState)
    }
}
