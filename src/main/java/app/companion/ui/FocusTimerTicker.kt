/*
 * Writes the current time to the ticker about once a second until the focus session state turns
 * null, which is checked before each tick.
 */
package app.companion.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun focusTimerTicker(
    sessionState: MutableState<FocusSession?>,
    ticker: MutableLongState
) {
    while (sessionState.value != null) {
        ticker.longValue = System.currentTimeMillis()
        delay(1_000)
    }
}
