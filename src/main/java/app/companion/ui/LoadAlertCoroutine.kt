package app.companion.ui

import com.cj.companion.MainActivity

private suspend fun MainActivity.loadAlertSuspend(qrUri: K.a0_2<String>) {
    val qr = qrUri.value
    pairingStatus.value = E3.A_2.y(L3.d_2.f) { PairingUriHandler(this@loadAlertSuspend, qr).handle() }
    // Substring match: any status containing 已安全配对 clears the QR URI.
    if (pairingStatus.value.contains("已安全配对")) qrUri.value = ""
}
