/*
 * Loads recent actions by passing a RecentActionsFetcher for the activity to PcBridge.request, and
 * writes the returned list into the Compose state outputState.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaskListLoader(
    private val activity: MainActivity,
    private val outputState: MutableState<List<String>>,
) {
    suspend fun load() {
        outputState.value = PcBridge.request(RecentActionsFetcher(activity, null))
    }
}
