package app.companion.ui

import com.cj.companion.MainActivity

private suspend fun MainActivity.refreshStatusSuspend(
    serverInput: K.a0_2<String>,
    qrUri: K.a0_2<String>,
    statusMessage: K.a0_2<String>
) {
    val server = serverInput.value
    val qr = qrUri.value
    val status = E3.A_2.y(L3.d_2.f) { PairDeviceTask(this@refreshStatusSuspend, qr, server).pair() }
    statusMessage.value = status
    // Checks the stored status after assignment; only an exact match clears the QR URI.
    if (statusMessage.value == "\u5728\u7ebf\u3002") qrUri.value = ""
}
