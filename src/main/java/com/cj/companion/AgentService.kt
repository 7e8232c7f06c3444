/*
 * Runs a foreground service that links the phone to a PC. When a relay room is stored it goes
 * through RelayClient; otherwise it opens an OkHttp WebSocket to the stored server. connect picks
 * the path, and retry, reconnect and eventCatchup reschedule it on the main-looper handler. Relay
 * callbacks and catch-up launch syncEvents, which a mutex runs one pass at a time to apply
 * numbered events and store the last sequence for each profile. onDestroy sets stopped, removes
 * posted callbacks and cancels the scope.
 */
package com.cj.companion

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import app.companion.ui.AgentHeartbeat
import app.companion.ui.CompanionStore
import app.companion.ui.CompanionUi
import app.companion.ui.ConnectionHandler
import app.companion.ui.PcBridge
import app.companion.ui.RelayClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import java.util.concurrent.TimeUnit

class AgentService : Service() {
    /**
     * Written by eventCatchup and onDestroy on the main looper; volatile so other threads see the
     * latest value.
     */
    @Volatile
    @JvmField
    var connected = false
    /**
     * Makes the relay setup in connect run once per service instance, and tells onDestroy whether
     * the relay callback must be cleared.
     */
    private var relayStarted = false
    /**
     * Set only in onDestroy; connect, retry and the syncEvents loop check it so nothing new starts
     * afterwards.
     */
    @JvmField
    var stopped = false
    /**
     * While non-null, connect returns without opening another socket; retry clears it so the next
     * connect can dial again.
     */
    private var socket: WebSocket? = null
    private val client = OkHttpClient.Builder().pingInterval(
        25L, TimeUnit.SECONDS,
    ).build()
    /**
     * SupervisorJob keeps one failed launch from cancelling its siblings; onDestroy cancels the
     * whole scope.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Lets overlapping triggers (relay callback, catch-up, connect) wait instead of reading and
     * saving the same sequence at once.
     */
    private val syncMutex = Mutex()

    val handler by lazy { Handler(mainLooper) }

    private val reconnect = Runnable { connect() }

    /**
     * Runs ten seconds after the relay starts. If the relay is up it syncs and drops any pending
     * reconnect; otherwise it schedules connect in 5 seconds, replacing any earlier one.
     */
    @JvmField
    val eventCatchup = Runnable {
        if (CompanionStore.getRelayRoom(this).isNotBlank() && RelayClient.connected) {
            scope.launch { syncEvents() }
            connected = true
            handler.removeCallbacks(reconnect)
            return@Runnable
        }
        connected = false
        CompanionUi.showAgentNotification(this, "Agent 连接中断，正在重连。")
        handler.removeCallbacks(reconnect)
        handler.postDelayed(reconnect, 5000)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * The channels are created before startForeground posts its first notification.
     */
    override fun onCreate() {
        super.onCreate()
        val manager = getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(
            NotificationChannel("agent_connection", "Agent 连接", NotificationManager.IMPORTANCE_LOW),
        )
        manager.createNotificationChannel(
            NotificationChannel("approvals", "待处理消息", NotificationManager.IMPORTANCE_HIGH),
        )
        manager.createNotificationChannel(
            NotificationChannel(
                "reply_results_v1",
                "微信发送结果",
                NotificationManager.IMPORTANCE_HIGH,
            ),
        )
        manager.createNotificationChannel(
            NotificationChannel("task_reminders", "任务提醒", NotificationManager.IMPORTANCE_HIGH),
        )
        startForeground(1, CompanionUi.buildAgentNotification(this, "正在连接 Windows。"))
        connect()
        // The heartbeat checks the connection every 30 seconds until the service stops.
        handler.postDelayed(AgentHeartbeat(this), 30_000)
    }

    /**
     * connect changes nothing while a socket or started relay exists. Each extra present is then
     * handled on its own. A missing notification_id falls back to 3.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        connect()
        intent?.getStringExtra("jarvis_input")?.let { input ->
            val profile = intent.getStringExtra("input_profile").orEmpty()
            scope.launch { PcBridge.answerQuickInput(this@AgentService, input, profile) }
        }
        intent?.getStringExtra("action_payload")?.let { payload ->
            scope.launch { PcBridge.sendApprovalReply(this@AgentService, payload, intent) }
        }
        intent?.getStringExtra("assistant_action_payload")?.let { payload ->
            val notificationId = intent.getIntExtra("notification_id", 3)
            CompanionUi.showProcessingNotification(notificationId, this, "正在处理知安提醒。")
            scope.launch { PcBridge.sendReminderAction(this@AgentService, payload, notificationId) }
        }
        return START_STICKY
    }

    /**
     * stopped is set first so work already queued sees it before the scope is cancelled.
     */
    override fun onDestroy() {
        stopped = true
        connected = false
        handler.removeCallbacks(reconnect)
        handler.removeCallbacks(eventCatchup)
        scope.cancel()
        if (relayStarted) {
            RelayClient.callback = null
        }
        socket?.close(1000, "service stopped")
        super.onDestroy()
    }

    fun connect() {
        if (CompanionStore.getRelayRoom(this).isNotBlank()) {
            socket?.close(1000, "switched to secure relay")
            socket = null
            if (relayStarted) return
            relayStarted = true
            RelayClient.callback = { scope.launch { syncEvents() } }
            RelayClient.init(this)
            CompanionStore.appendDiagnosticLog(this, "安全中继正在连接")
            handler.removeCallbacks(eventCatchup)
            handler.postDelayed(eventCatchup, 10_000)
            CompanionUi.showAgentNotification(this, "Relay 正在连接电脑。")
            scope.launch { syncEvents() }
            return
        }
        val server = CompanionStore.getServer(this)
        val token = CompanionStore.getToken(this)
        // A blank server or token, a stopped service or an existing socket leaves things as they
        // are.
        if (stopped || server.isBlank() || token.isBlank() || socket != null) return
        val websocketServer = server.replace("https://", "wss://").replace("http://", "ws://")
        socket = client.newWebSocket(
            Request.Builder().url("$websocketServer/api/v1/ws?token=$token").build(),
            ConnectionHandler(this, 0),
        )
    }

    /**
     * Posted so that clearing socket and scheduling the reconnect both happen on the main looper.
     */
    fun retry() {
        handler.post {
            socket = null
            if (!stopped) {
                CompanionUi.showAgentNotification(this, "连接中断，正在重连。")
                handler.removeCallbacks(reconnect)
                handler.postDelayed(reconnect, 5_000)
            }
        }
    }

    /**
     * Example: with stored sequence 41 and a batch of 42, 43, 45, it applies 42 and 43, saves 43
     * and returns because the batch holds fewer than 200.
     */
    suspend fun syncEvents() = syncMutex.withLock {
        while (!stopped) {
            val profile = CompanionStore.getProfileId(this)
            val after = CompanionStore.getEventSeq(this, profile)
            val batch = withContext(Dispatchers.IO) {
                PcBridge.fetchEvents(this@AgentService, after, profile)
            }
            // A profile switch during the fetch discards the batch.
            if (profile != CompanionStore.getProfileId(this) || batch.isEmpty()) return@withLock
            var refreshFocus = false
            var processed = false
            for (event in batch) {
                if (profile != CompanionStore.getProfileId(this)) break
                // Events are applied strictly in order; stop at the first gap.
                if (event.sequence != CompanionStore.getEventSeq(this, profile) + 1L) break
                // Inactive events still advance the sequence without showing anything.
                if (event.active) {
                    val handled = runCatching<Unit> {
                        when (event.payload.optString("type", "")) {
                            "approval" -> CompanionUi.instance.showApprovalNotification(this, event.payload)
                            "assistant" -> CompanionUi.showAssistantReminder(this, event.payload)
                            "task", "focus" -> refreshFocus = true
                        }
                    }
                    // The sequence is not saved here, so the next pass fetches this event again.
                    if (handled.isFailure) break
                }
                CompanionStore.saveEventSeq(this, event.sequence, profile)
                processed = true
            }
            // Runs once per batch, not once per task or focus event.
            if (refreshFocus) PcBridge.checkConnection(this)
            // A full page of 200 means more events may be waiting.
            if (!processed || batch.size < 200) return@withLock
        }
    }
}
