/*
 * Loads pending decisions through PcBridge and puts their items and error text into the two
 * states.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity

suspend fun MainActivity.loadStatusSuspend(items: MutableState<Any?>, errorText: MutableState<Any?>) {
    val result = PcBridge.request<PendingResult>(PendingDecisionsLoader(this, null))
    items.value = result.items
    errorText.value = result.error
}
