/*
 * Keeps one WebSocket open to a relay room and exchanges AES-GCM encrypted, ECDSA-signed JSON
 * frames with a paired computer. init registers a default-network callback once, then opens a
 * socket when a room id and key are stored. The socket's handler feeds onSocketOpen, onMessage and
 * onSocketClosed, which update connected, connectedType and readyLatch under lock. send encrypts
 * with an outgoing sequence counter and marks the matching pending request submitted, and
 * onMessage completes that request from the decrypted reply. Each close rotates to the next relay
 * URL and retries with a doubling delay capped at 60 seconds.
 */
package app.companion.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log

import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

import org.json.JSONObject

import app.companion.sync.ReadyGate

import json.JsonObject
object RelayClient {

    /**
     * The 25-second ping keeps the socket alive, so an unanswered ping surfaces as a failure
     * rather than a silent hang.
     */
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(8, TimeUnit.SECONDS)
        .pingInterval(25, TimeUnit.SECONDS)
        .build()
    /**
     * A single thread runs both the 12-second open watchdog and delayed reconnects, so these tasks
     * never overlap one another.
     */
    val replyScheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    val random = SecureRandom()
    /**
     * Guards socket, connected, roomId, backoff and reconnectIndex. connect does not take it
     * itself, so every caller must already hold it.
     */
    @JvmField
    val lock = Any()
    /**
     * Keyed by request_id. send sets submitted, and onMessage completes result when the reply
     * arrives.
     */
    @JvmField
    val requests = ConcurrentHashMap<String, PendingRequest>()
    /**
     * Maps the event id of each frame the socket accepted to its plaintext payload; written only
     * inside send.
     */
    val emitted = LinkedHashMap<String, JSONObject>()
    /**
     * Android Keystore alias of the EC key that signs outgoing frames; encryptEvent creates it on
     * first use.
     */
    private val signKey = "cj_device_signing_v1"
    /**
     * Set ready on open, and not ready on close, room change or reconnectNow.
     */
    @JvmField
    val readyLatch = ReadyGate().apply { latch = CountDownLatch(1) }
    /**
     * Blank means no room, and connect refuses to run.
     */
    var roomId = ""
    /**
     * Delay before the next reconnect after a close. It doubles per close up to 60: 2, 4, 8, 16,
     * 32, 60, 60…; reconnectNow resets it to 2.
     */
    var backoffSeconds = 2L
    /**
     * Index into RELAY_URLS, advanced modulo its size on each close and reset to 0 by
     * reconnectNow.
     */
    var reconnectIndex = 0
    @JvmField
    var socket: WebSocket? = null
    @JvmField
    var appContext: Context? = null
    var registered = false
    @JvmField
    var activeNetwork: Network? = null
    @JvmField
    @Volatile var connected = false
    @Volatile var callback: (() -> Unit)? = null
    /**
     * Mirrors connected for observers; connectedState is its read-only view.
     */
    val connectedType = MutableStateFlow(false)
    val connectedState: StateFlow<Boolean> = connectedType.asStateFlow()

    @JvmStatic
    fun init(app: Context) {
        synchronized(lock) {
            // Only the application context is kept, so the object never holds an activity.
            appContext = app.applicationContext
            val context = app.applicationContext
            if (!registered) {
                // Registration failures are swallowed, leaving registered false so the next init
                // tries again.
                runCatching {
                    val c = context.getSystemService(ConnectivityManager::class.java)!!
                    c.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                        override fun onAvailable(network: Network) {
                            activeNetwork = network
                            // A newly available default network forces a fresh socket instead of
                            // waiting for the old one to fail.
                            reconnectNow(context)
                        }
                        override fun onLost(network: Network) {
                            if (activeNetwork == network) activeNetwork = null
                        }
                        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                            activeNetwork = network
                        }
                    })
                    registered = true
                }
            }
            val id = CompanionStore.getRelayRoom(app)
            // Without both a room id and a pairing key nothing connects.
            if (id.isBlank() || CompanionStore.getRelayKey(app).isBlank()) return
            if (roomId != id) {
                // Clearing socket before the old one closes makes onSocketClosed ignore that
                // close, so no reconnect to the old room is scheduled.
                socket?.cancel()
                socket = null
                connected = false
                connectedType.value = false
                roomId = id
                readyLatch.setReady(false)
            }
            if (socket == null) connect(app.applicationContext)
        }
    }

    fun connect(app: Context) {
        if (socket != null || roomId.isBlank()) return
        val url = "${CompanionStore.RELAY_URLS[reconnectIndex].replace("https://", "wss://")}/v1/rooms/$roomId/ws"
        val req = Request.Builder()
            .url(url)
            .header("Sec-WebSocket-Protocol", "cj.v1,cj-role.android,cj-token.${CompanionStore.getToken(app)}")
            .build()
        socket = client.newWebSocket(req, ConnectionHandler(app, 1))
        replyScheduler.schedule(Runnable {
            // This cancels whichever socket is current after 12 seconds, not necessarily the one
            // created here, if none has opened by then.
            if (!connected) socket?.cancel()
        }, 12, TimeUnit.SECONDS)
    }

    fun decryptEvent(app: Context, event: JSONObject): JSONObject {
        // Same unpadded URL-safe encoding that encryptEvent writes.
        val flags = Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val key = pairingKey(app)
        val nonce = Base64.decode(event.getString("nonce"), flags)
        // GCM with a 128-bit tag rejects any change to ciphertext or AAD in doFinal, before
        // identity is checked.
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, nonce))
        // The event id, sequence and timestamp are authenticated alongside the ciphertext
        cipher.updateAAD("${event.getString("event_id")}|${event.getLong("sequence")}|${event.getLong("timestamp")}".toByteArray())
        val plain = cipher.doFinal(Base64.decode(event.getString("ciphertext"), flags))
        val result = JSONObject(String(plain))
        val devicePublicKey = event.optString("device_public_key", "")
        val storedKey = app.getSharedPreferences("cj_companion", 0)
            .getString("peer_public_" + CompanionStore.getRelayRoom(app), "") ?: ""
        // Trust on first use: an unsigned frame passes only while no computer key is pinned, and a
        // key differing from the pinned one is refused outright.
        if (devicePublicKey.isBlank()) {
            if (storedKey.isNotBlank()) throw IllegalArgumentException("Missing computer signature")
        } else {
            if (storedKey.isNotBlank() && storedKey != devicePublicKey) throw IllegalArgumentException("Computer identity changed")
            val publicKey = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(Base64.decode(devicePublicKey, flags)))
            val verifier = Signature.getInstance("SHA256withECDSA")
            verifier.initVerify(publicKey)
            // The signature is checked over eventPayloadBytes of the whole received frame.
            verifier.update(CompanionUi.eventPayloadBytes(JsonObject(event)))
            if (!verifier.verify(Base64.decode(event.getString("signature"), flags))) {
                throw IllegalArgumentException("Invalid computer signature")
            }
            // First signed event pins the computer's key
            if (storedKey.isBlank()) CompanionStore.savePeerPublicKey(app, devicePublicKey)
        }
        return result
    }

    /** The relay socket is open (ConnectionHandler kind 1): requests waiting on readyLatch may go out. */
    @JvmStatic
    fun onSocketOpen(webSocket: WebSocket) {
        synchronized(lock) {
            // An open from a replaced socket is ignored, as its close would be.
            if (socket != webSocket) return
            connected = true
            connectedType.value = true
            readyLatch.setReady(true)
        }
    }

    /**
     * A frame from the relay (ConnectionHandler kind 1), verified and decrypted by decryptEvent: a
     * reply completes the request waiting under its request_id, anything else is an event for the
     * callback. A frame that fails verification or decryption is dropped.
     */
    @JvmStatic
    fun onMessage(app: Context, text: String) {
        runCatching {
            val payload = decryptEvent(app, JSONObject(text))
            if (payload.has("request_id")) {
                // A reply whose request_id has no waiting entry is dropped, and one lacking status
                // or body throws and is logged.
                requests[payload.getString("request_id")]?.result?.complete(Reply(payload.getInt("status"), payload.getString("body")))
            } else callback?.invoke()
        }.onFailure { Log.w("CJRelay", "Relay frame refused: ${it.message}") }
    }

    /**
     * Handles a close from the relay socket. A close from a replaced socket is ignored; otherwise
     * the state is cleared, the next URL is chosen and connect is scheduled after the current
     * backoff, which then doubles. The scheduled connect does nothing if a socket already exists
     * by then.
     */
    @JvmStatic
    fun onSocketClosed(app: Context, webSocket: WebSocket, reason: String) {
        synchronized(lock) {
            if (socket != webSocket) return
            socket = null
            connected = false
            connectedType.value = false
            readyLatch.setReady(false)
            reconnectIndex = (reconnectIndex + 1) % CompanionStore.RELAY_URLS.size
            CompanionStore.appendDiagnosticLog(app, "安全中继中断，自动重连")
            Log.w("CJRelay", "Relay reconnect: ${reason.take(100)}")
            replyScheduler.schedule(Runnable {
                synchronized(lock) { connect(app) }
            }, backoffSeconds, TimeUnit.SECONDS)
            backoffSeconds = (backoffSeconds * 2).coerceAtMost(60)
        }
    }

    fun encryptEvent(app: Context, payload: JSONObject, sequence: Long): JSONObject {
        val eventId = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis()
        // A fresh random 12-byte nonce per frame, so no nonce repeats under the same pairing key.
        val nonce = ByteArray(12).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, pairingKey(app), GCMParameterSpec(128, nonce))
        // Same id|sequence|timestamp AAD format that decryptEvent rebuilds.
        cipher.updateAAD("$eventId|$sequence|$timestamp".toByteArray())
        val encrypted = cipher.doFinal(payload.toString().toByteArray())
        val flags = Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
        val frame = JSONObject()
        frame.put("type", "ciphertext")
        frame.put("event_id", eventId)
        frame.put("sequence", sequence)
        frame.put("timestamp", timestamp)
        frame.put("nonce", Base64.encodeToString(nonce, flags))
        frame.put("ciphertext", Base64.encodeToString(encrypted, flags))
        // Locking on CompanionUi.instance keeps two senders from both generating the key pair.
        val entry = synchronized(CompanionUi.instance) {
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            if (!keyStore.containsAlias(signKey)) {
                KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore").apply {
                    initialize(KeyGenParameterSpec.Builder(signKey, KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY).setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1")).setDigests(KeyProperties.DIGEST_SHA256).build())
                }.generateKeyPair()
            }
            keyStore.getEntry(signKey, null) as KeyStore.PrivateKeyEntry
        }
        // The signature covers the frame as built so far; device_public_key and signature are
        // added only afterwards.
        val signature = Signature.getInstance("SHA256withECDSA").apply {
            initSign(entry.privateKey)
            update(CompanionUi.eventPayloadBytes(JsonObject(frame)))
        }.sign()
        frame.put("device_public_key", Base64.encodeToString(entry.certificate.publicKey.encoded, flags))
        frame.put("signature", Base64.encodeToString(signature, flags))
        return frame
    }

    fun pairingKey(value: Context): SecretKeySpec {
        val bytes = Base64.decode(CompanionStore.getRelayKey(value), Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
        // The key must decode to exactly 32 bytes (AES-256); otherwise require throws
        // IllegalArgumentException.
        require(bytes.size == 32) { "Invalid pairing key" }
        return SecretKeySpec(bytes, "AES")
    }

    @JvmStatic
    fun reconnectNow(app: Context) {
        synchronized(lock) {
            val old = socket
            // socket is nulled before cancel, so the old socket's close is ignored and no backoff
            // reconnect is scheduled.
            socket = null
            connected = false
            connectedType.value = false
            readyLatch.setReady(false)
            backoffSeconds = 2
            reconnectIndex = 0
            old?.cancel()
        }
        // init runs outside this block and takes the lock itself, opening a socket on the first
        // URL.
        init(app)
    }

    @JvmStatic
    fun send(app: Context, payload: JSONObject): Boolean {
        synchronized(lock) {
            val ws = socket ?: return false
            if (!connected) return false
            // Stored "out" 41 gives sequence 42. It is saved only after the socket accepts the
            // frame, so a refused send reuses 42.
            val sequence = CompanionStore.getRelayTimestamp(app, "out") + 1
            val frame = encryptEvent(app, payload, sequence)
            if (!ws.send(frame.toString())) return false
            CompanionStore.saveRelayTimestamp(app, "out", sequence)
            emitted[frame.getString("event_id")] = payload
            requests[payload.optString("request_id", "")]?.submitted?.set(true)
            return true
        }
    }
}
