/*
 * Submits the pasted pairing code through PcBridge and shows the returned text in pairingStatus,
 * and LoadAlertCoroutine wraps this as a suspend function value.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun MainActivity.loadAlertSuspend(qrUri: MutableState<String>) {
    val qr = qrUri.value
    pairingStatus.value = PcBridge.request(PairingUriHandler(this, qr, null))
    // The code is cleared only when the result contains that text, otherwise it stays for another
    // try.
    if (pairingStatus.value.contains("已安全配对")) qrUri.value = ""
}

/** loadAlertSuspend as ReminderAction launches it (the pair button for a pasted code). */
class LoadAlertCoroutine(private val activity: MainActivity, private val qrUri: MutableState<String>, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadAlertSuspend(qrUri)
}
