/*
 * Pairs the app through a Relay from stubs and then sends traffic over the encrypted tunnel to a
 * DesktopAgent. The relay listens on the port of the app's first relay URL and reads time from a
 * clock that the tests move by hand. RelayClient's callback counts the events pushed to the phone.
 * Teardown order matters: preferences are cleared before reconnectNow, so the client ends up
 * unpaired and closes its socket. Only then are the relay and the agent closed and the pooled
 * connections evicted.
 */
package app.companion.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.cj.companion.AgentService
import com.cj.companion.MainActivity
import java.net.URI
import java.nio.file.Path
import java.security.KeyPairGenerator
import java.security.Signature
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.DesktopAgent
import stubs.Relay

/** Pairing through the relay stand-in (on the fixed address of cj.relay.urls) and the encrypted tunnel behind it. */
@RunWith(RobolectricTestRunner::class)
class RelayTest {
    val context: Context = ApplicationProvider.getApplicationContext()
    var now: Instant = Instant.now()
    /**
     * The clock returns the mutable now in UTC, and withZone ignores its argument. Moving now
     * forward ages pairing codes without any waiting.
     */
    val clock = object : Clock() {
        override fun instant() = now
        override fun getZone(): ZoneId = ZoneOffset.UTC
        override fun withZone(zone: ZoneId) = this
    }
    lateinit var agent: DesktopAgent
    lateinit var relay: Relay
    /**
     * Each callback adds one entry, so the tests can poll for an event or count them.
     */
    val events = LinkedBlockingQueue<String>()

    @Before fun start() {
        agent = DesktopAgent.start(Path.of("stubs/seed.json"))
        // The port of the first RELAY_URLS entry is used, so the app's built-in relay address
        // reaches this relay.
        relay = Relay.start(agent, URI(CompanionStore.RELAY_URLS.first()).port, clock)
        RelayClient.callback = { events.add("event") }
    }

    @After fun stop() {
        // Unpaired, the relay client drops its socket and opens none; other tests see it as before the first use.
        context.getSharedPreferences("cj_companion", 0).edit().clear().commit()
        RelayClient.reconnectNow(context)
        RelayClient.appContext = null
        RelayClient.callback = null
        relay.close()
        agent.close()
        // The next test's relay listens on the same port: no pooled connection to this one is reused.
        PcBridge.client.connectionPool.evictAll()
    }

    /**
     * Runs PairingUriHandler to completion and returns the status text it reports.
     */
    fun pair(link: String): String = runBlocking { PcBridge.request<String>(PairingUriHandler(context, link, null)) }

    /**
     * The code query parameter of a pairing link; the !! fails the test if it is missing.
     */
    fun code(link: String) = Uri.parse(link).getQueryParameter("code")!!

    @Test fun pairingWithTheLinkOrTheCodeStoresTheRoomAndStartsTheService() {
        val link = relay.link()
        // The link as a deep link: MainActivity shows what the pairing reported.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val until = System.currentTimeMillis() + 5000
        // Pairing finishes asynchronously. The main looper is advanced in 20 ms steps until a
        // status appears, or until 5 seconds have passed.
        while (activity.pairingStatus.value.isEmpty() && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertEquals("已安全配对，正在连接电脑。", activity.pairingStatus.value)
        // After pairing, the room id and the key from the link's key parameter are both stored.
        assertEquals(listOf(relay.roomId(), Uri.parse(link).getQueryParameter("key")), listOf(CompanionStore.getRelayRoom(context), CompanionStore.getRelayKey(context)))
        assertTrue(CompanionStore.getToken(context).isNotBlank())
        assertEquals(AgentService::class.java.name, shadowOf(context as Application).nextStartedService.component!!.className)
        // A new room, then pairing with the code alone, must store that new room id in place of
        // the old one.
        relay.newRoom()
        assertEquals("已安全配对，正在连接电脑。", pair(relay.linkCode()))
        assertEquals(relay.roomId(), CompanionStore.getRelayRoom(context))
    }

    @Test fun pairingErrors() {
        val link = relay.link()
        relay.newRoom()
        // The code of another room: the relay answers with that room.
        assertEquals("电脑配对身份不一致，请重新扫码。", pair(link.replace(code(link), code(relay.link()))))
        // Eleven minutes later the original code is refused as invalid or expired.
        now = now.plusSeconds(11 * 60)
        assertEquals("配对码无效或已过期，请在电脑上重新生成。", pair(link))
        // Five wrong codes, 00000000 to 00000004, are each refused. The next attempt, even with a
        // real code, hits the attempt limit, and no room is stored.
        repeat(5) { assertEquals("配对码无效或已过期，请在电脑上重新生成。", pair(link.replace(code(link), "0000000$it"))) }
        assertEquals("尝试次数过多，请等一分钟再连接。", pair(link))
        assertEquals("", CompanionStore.getRelayRoom(context))
    }

    @Test fun requestsGoThroughTheTunnelAndEventsComeBack() {
        pair(relay.link())
        // The quick input goes through the tunnel. Its event then shows up both in the feed and as
        // a RelayClient callback within 5 seconds.
        assertTrue(runBlocking { PcBridge.sendQuickInput(context, "写周报") })
        assertEquals("写周报", runBlocking { PcBridge.fetchEvents(context, 0, "cj") }.last().payload.optString("title"))
        assertNotNull(events.poll(5, TimeUnit.SECONDS))
        // A body of 60 001 bytes sent straight through PcBridge.client to the stored server URL is
        // refused. The refusal is an ordinary 413 response carrying a JSON detail.
        val tooLarge = Request.Builder().url(CompanionStore.getServer(context) + "/api/v1/memory").post("x".repeat(60001).toRequestBody(PcBridge.jsonType)).build()
        PcBridge.client.newCall(tooLarge).execute().use {
            assertEquals(413, it.code)
            assertEquals("Request too large", JSONObject(it.body!!.string()).getString("detail"))
        }
    }

    @Test fun framesNotSignedByThePinnedKeyAreRefused() {
        pair(relay.link())
        // other is a correctly signed event. The first push pairs a fresh frame with other's
        // signature, so the signature does not match the frame's contents.
        val other = relay.frame(JSONObject().put("type", "event"))
        relay.push(relay.frame(JSONObject().put("type", "event")).put("signature", other.getString("signature")))
        // Signed with a key of its own, which it carries.
        val key = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        // The signed text joins event_id, sequence, timestamp, nonce and ciphertext with | in this
        // order.
        val signed = "${other.getString("event_id")}|${other.getLong("sequence")}|${other.getLong("timestamp")}|${other.getString("nonce")}|${other.getString("ciphertext")}"
        val signature = Signature.getInstance("SHA256withECDSA").apply { initSign(key.private); update(signed.toByteArray()) }.sign()
        val b64 = Base64.getUrlEncoder().withoutPadding()
        relay.push(other.put("device_public_key", b64.encodeToString(key.public.encoded)).put("signature", b64.encodeToString(signature)))
        // A reply on the same socket comes after both frames.
        assertTrue(runBlocking { PcBridge.fetchEvents(context, 0, "cj") }.isNotEmpty())
        // Neither frame reached the callback. Had either been accepted, events would not be empty.
        assertEquals(0, events.size)
    }
}
