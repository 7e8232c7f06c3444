package app.companion.ui

import com.cj.companion.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun MainActivity.refreshStatusSuspend(
    serverInput: K.a0_2<String>,
    qrUri: K.a0_2<String>,
    statusMessage: K.a0_2<String>
) {
    val server = serverInput.value
    val qr = qrUri.value
    val status = PcBridge.request<String>(PairDeviceTask(this, qr, server, null))
    statusMessage.value = status
    // Checks the stored status after assignment; only an exact match clears the QR URI.
    if (statusMessage.value == "\u5728\u7ebf\u3002") qrUri.value = ""
}

/** The pair button of the developer form: pairs with the local server through refreshStatusSuspend. */
class ManualPairAction(
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val serverInput: K.a0_2<String>,
    private val qrUri: K.a0_2<String>,
    private val statusMessage: K.a0_2<String>,
) : () -> Any {
    override fun invoke(): Any {
        scope.launch { activity.refreshStatusSuspend(serverInput, qrUri, statusMessage) }
        return Unit
    }
}
