/*
 * Pairs the device with the server typed into the form: ManualPairAction launches
 * refreshStatusSuspend in the given scope, which sends the QR code and server to PcBridge and
 * shows the returned status.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun MainActivity.refreshStatusSuspend(
    serverInput: MutableState<String>,
    qrUri: MutableState<String>,
    statusMessage: MutableState<String>
) {
    val server = serverInput.value
    val qr = qrUri.value
    val status = PcBridge.request<String>(PairDeviceTask(this, qr, server, null))
    statusMessage.value = status
    // Only an exact match with that status text clears the QR code.
    if (statusMessage.value == "\u5728\u7ebf\u3002") qrUri.value = ""
}

/** The pair button of the developer form: pairs with the local server through refreshStatusSuspend. */
class ManualPairAction(
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val serverInput: MutableState<String>,
    private val qrUri: MutableState<String>,
    private val statusMessage: MutableState<String>,
) : () -> Any {
    override fun invoke(): Any {
        // launch returns at once, so invoke returns Unit before the request finishes.
        scope.launch { activity.refreshStatusSuspend(serverInput, qrUri, statusMessage) }
        return Unit
    }
}
