package app.companion.ui

import com.cj.companion.MainActivity

private suspend fun MainActivity.loadStatusSuspend(items: K.a0_2<Any?>, errorText: K.a0_2<Any?>) {
    // Both values are set only after the load block returns.
    val result = E3.A_2.y(L3.d_2.f) { PendingDecisionsLoader(this@loadStatusSuspend).load() }
    items.value = result.items
    errorText.value = result.error
}
