/*
 * Marks a task done on the PC through PcBridge.sendReply and, only when that request succeeds,
 * launches MainActivity's refresh with the shared elapsed and session state.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlinx.coroutines.CoroutineScope

suspend fun confirmSendCoroutine(activity: MainActivity, target: JarvisTask, scope: CoroutineScope, elapsedState: MutableState<Long>, sessionResult: MutableState<FocusSession?>) {
        val done = PcBridge.sendReply(activity, target)
        if (done) MainActivity.launchRefresh(scope, activity, elapsedState, sessionResult)
    }
