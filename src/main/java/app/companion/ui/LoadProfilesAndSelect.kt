/*
 * Fetches profiles off the main thread and publishes them. If the selected id is not among them,
 * it switches to the first profile and clears pending input, shared text and shared URIs.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadProfilesAndSelect(
    activity: MainActivity,
    profilesState: MutableState<List<JarvisProfile>>,
    selectedState: MutableState<String>
) {
    val profiles = withContext(Dispatchers.IO) {
        PcBridge.fetchProfiles(activity)
    }
    // An empty fetch returns early, so the previous list and selection stay; this is also what
    // keeps profiles.first() below from throwing.
    if (profiles.isEmpty()) return
    profilesState.value = profiles
    if (profiles.isEmpty() ||
        profiles.none { it.id == selectedState.value }
    ) {
        selectedState.value = profiles.first().id
        CompanionStore.switchProfile(activity, selectedState.value)
        activity.pendingInput.value = ""
        activity.sharedText.value = ""
        activity.sharedUris.clear()
    }
}
