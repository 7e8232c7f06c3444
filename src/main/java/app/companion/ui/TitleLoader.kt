/*
 * Takes the text currently in inputState and hands it to a BriefLoader that PcBridge.request runs,
 * then stores the returned string in outputState.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TitleLoader(
    private val activity: MainActivity,
    private val inputState: MutableState<String>,
    private val outputState: MutableState<String>,
) {
    suspend fun load() {
        outputState.value = PcBridge.request(BriefLoader(activity, inputState.value, null))
    }
}
