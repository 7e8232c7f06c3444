/*
 * Robolectric tests of CompanionStore's per-profile storage. The event sequence and cached tasks
 * are kept per profile, and health status follows the active profile. Reply receipts come back
 * newest first, and an action-pending flag can be taken once per id until it is cleared. Saving a
 * direct server config ends relay pairing.
 */
package app.companion.ui

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompanionStoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test fun profilesKeepTheirOwnEventSequenceAndCaches() {
        // A fresh store starts on profile cj.
        assertEquals("cj", CompanionStore.getProfileId(context))
        CompanionStore.saveEventSeq(context, 7, "cj")
        CompanionStore.saveCachedTasks(context, listOf(JarvisTask("t1", "买菜", "OPEN", null, "", "", "")), "cj")
        CompanionStore.saveHealthStatus(context, HealthState(true, "已连接", "已配置", 2, "¥0.10 / ¥1.00"))
        // After switching to mom, the store shows defaults (sequence 0, no cached tasks, health
        // offline) even though cj has data.
        CompanionStore.switchProfile(context, "mom")
        assertEquals(0L, CompanionStore.getEventSeq(context, "mom"))
        assertTrue(CompanionStore.loadCachedTasks(context, "mom").isEmpty())
        assertFalse(CompanionStore.loadHealthStatus(context).online)
        // Switching back finds cj's sequence 7, its one task and its online health unchanged.
        CompanionStore.switchProfile(context, "cj")
        assertEquals(7L, CompanionStore.getEventSeq(context, "cj"))
        assertEquals("买菜", CompanionStore.loadCachedTasks(context, "cj").single().title)
        assertTrue(CompanionStore.loadHealthStatus(context).online)
    }

    @Test fun receiptsComeNewestFirst() {
        CompanionStore.appendLocalReceipt(context, "a1", "SENT", "cj")
        CompanionStore.appendLocalReceipt(context, "a2", "NO_REPLY", "cj")
        // a2 was appended after a1 but comes first; the mom profile sees no receipts at all.
        assertEquals(listOf("a2", "a1"), CompanionStore.loadReplyReceipts(context, "cj").map { it.approvalId })
        assertTrue(CompanionStore.loadReplyReceipts(context, "mom").isEmpty())
    }

    @Test fun actionPendingIsTakenOnceUntilCleared() {
        // The first acquire of a1 succeeds and a repeat fails. A different id succeeds on its own,
        // and only clearActionPending frees a1 again.
        assertTrue(CompanionStore.tryAcquireActionPending(context, "a1"))
        assertFalse(CompanionStore.tryAcquireActionPending(context, "a1"))
        assertTrue(CompanionStore.tryAcquireActionPending(context, "a2"))
        CompanionStore.clearActionPending(context, "a1")
        assertTrue(CompanionStore.tryAcquireActionPending(context, "a1"))
    }

    @Test fun directPairingEndsRelayPairing() {
        CompanionStore.saveRelayPairing(context, "room-1", "tok-r", "key-1", "pub-1")
        assertEquals("room-1", CompanionStore.getRelayConfig(context))
        // Relay pairing sets the server to the first relay URL.
        assertEquals(CompanionStore.RELAY_URLS.first(), CompanionStore.getServer(context))
        CompanionStore.saveServerConfig(context, "http://127.0.0.1:8765/", "tok-d", "dev-1")
        // Saving a direct config removes the relay room.
        assertEquals("", CompanionStore.getRelayConfig(context))
        // The trailing slash of the saved URL is stripped when it is read back.
        assertEquals("http://127.0.0.1:8765", CompanionStore.getServer(context))
        assertEquals("tok-d", CompanionStore.getToken(context))
    }
}
