/*
 * Refreshes the main screen's data: the task list comes from PcBridge.checkConnection, then the
 * focus session detail comes from a FocusFetchAction request.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataLoader(
    private val activity: MainActivity,
    private val listState: MutableState<List<JarvisTask>>,
    private val detailState: MutableState<FocusSession?>,
) {
    suspend fun load() {
        listState.value = PcBridge.checkConnection(activity)
        detailState.value = PcBridge.request(FocusFetchAction(activity, null))
    }
}
