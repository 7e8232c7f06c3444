/*
 * Refreshes the main screen's Compose state in a fixed order: health status (only when stale),
 * today's tasks, the history timeline and recent action receipts, then the home-screen widgets.
 * Each step awaits the one before, so the widgets are redrawn only after every state has been
 * assigned.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableLongState
import com.cj.companion.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetRefresher(
    private val activity: MainActivity,
    private val loadingState: MutableState<Boolean>,
    private val refreshClock: MutableLongState,
    private val settingsState: MutableState<HealthState>,
    private val refreshingState: MutableState<Boolean>,
    private val todayTasksState: MutableState<List<JarvisTask>>,
    private val historyState: MutableState<List<TimelineItem>>,
    private val summaryState: MutableState<List<ReplyReceipt>>,
) {
    suspend fun refresh() {
        loadingState.value = true
        // Health status is re-fetched when never loaded, offline, or older than a minute
        if (refreshClock.longValue == 0L || !settingsState.value.online || System.currentTimeMillis() - refreshClock.longValue > 60_000) {
            // The refreshing flag is raised only when the state was offline, so a routine stale
            // refresh while online stays quiet, and it is cleared after the fetch.
            if (!settingsState.value.online) refreshingState.value = true
            settingsState.value = withContext(Dispatchers.IO) { fetchHealthSuspend(activity) }
            // The timestamp is taken after the fetch. With refreshClock at 100000 and the state
            // online, a call at 150000 skips the fetch, and a call at 160001 repeats it.
            refreshClock.longValue = System.currentTimeMillis()
            refreshingState.value = false
        }
        todayTasksState.value = PcBridge.checkConnection(activity)
        historyState.value = withContext(Dispatchers.IO) { TimelineLoader(activity) }
        summaryState.value = PcBridge.request(RecentActionsFetcher(activity, null))
        CompanionUi.refreshWidgets(activity)
    }
}
