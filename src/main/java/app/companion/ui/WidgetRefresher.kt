package app.companion.ui

import androidx.compose.runtime.MutableState
import app.util.ApiClient
import app.util.HealthStatus
import app.util.TimestampStore
import com.cj.companion.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the Compose states that one refresh pass fills, in the order set in refresh().
 */
class WidgetRefresher(
    private val activity: MainActivity,
    private val loadingState: MutableState<Boolean>,
    private val refreshClock: TimestampStore,
    private val settingsState: MutableState<HealthStatus>,
    private val refreshingState: MutableState<Boolean>,
    private val todayTasksState: MutableState<List<JarvisTask>>,
    private val historyState: MutableState<List<Pair<String, String>>>,
    private val summaryState: MutableState<List<String>>,
) {
    suspend fun refresh() {
        loadingState.value = true
        // Health status is re-fetched when never loaded, offline, or older than a minute
        if (refreshClock.lastRefresh == 0L || !settingsState.value.online || System.currentTimeMillis() - refreshClock.lastRefresh > 60_000) {
            // The refreshing flag is raised only when the last known status was offline.
            if (!settingsState.value.online) refreshingState.value = true
            settingsState.value = withContext(Dispatchers.IO) { FetchHealthCoroutine(activity) }
            // Stamped after the fetch returns, so the minute counts from the end of the fetch.
            refreshClock.lastRefresh = System.currentTimeMillis()
            refreshingState.value = false
        }
        todayTasksState.value = ApiClient.checkConnection(activity)
        historyState.value = withContext(Dispatchers.IO) { TimelineLoader(activity) }
        summaryState.value = withContext(Dispatchers.IO) { RecentActionsFetcher(activity) }
        // Widgets redraw only after every state above has been assigned.
        CompanionUi.refreshWidgets(activity)
    }
}
