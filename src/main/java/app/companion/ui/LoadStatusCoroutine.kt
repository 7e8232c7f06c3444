package app.companion.ui

import com.cj.companion.MainActivity

suspend fun MainActivity.loadStatusSuspend(items: K.a0_2<Any?>, errorText: K.a0_2<Any?>) {
    // Both values are set only after the load block returns.
    val result = PcBridge.request<PendingResult>(PendingDecisionsLoader(this, null))
    items.value = result.items
    errorText.value = result.error
}
