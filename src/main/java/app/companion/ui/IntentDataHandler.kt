/*
 * Passes the intent's data URI, or an empty string if there is none, to a pairing request and
 * stores the result as the pairing status.
 */
package app.companion.ui

import android.content.Intent
import com.cj.companion.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IntentDataHandler(
    private val activity: MainActivity,
    private val intent: Intent,
) {
    suspend fun handle() {
        activity.pairingStatus.value = PcBridge.request(PairingUriHandler(activity, intent.dataString.orEmpty(), null))
    }
}
