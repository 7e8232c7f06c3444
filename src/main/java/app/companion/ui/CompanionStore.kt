/*
 * Keeps every setting and cache in one private SharedPreferences file, under fixed keys and under
 * keys that end in a profile id or a relay room. The fixed keys are server, device_token,
 * relay_room, relay_key and profile_id. Lists are stored as JSON array strings through readArray
 * and writeArray, which turn unreadable text into an empty list. Pairing, sequence and pending
 * writes use commit, so they are on disk when the call returns; caches use apply and are written
 * in the background. Room-suffixed keys read getRelayRoom at call time, so saveRelayPairing has to
 * run before a new room's timestamps or pinned key are written.
 */
package app.companion.ui

import android.content.Context
import android.content.SharedPreferences
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

import json.JsonObject
/**
 * The app's settings and per-profile caches, kept in the SharedPreferences "cj_companion": the
 * pairing (server and device token, or the relay room and key), the selected profile, and for each
 * profile its event sequence, cached tasks, chat history, health state, reply receipts and
 * diagnostic log.
 */
object CompanionStore {
    /**
     * Name of the preferences file; renaming it leaves every stored pairing and cache behind under
     * the old name.
     */
    private const val PREFS = "cj_companion"
    /**
     * Profile used until switchProfile runs; its id is also the suffix of that profile's cached
     * keys.
     */
    private const val DEFAULT_PROFILE = "cj"
    /**
     * Used only when the cj.relay.urls property is unset.
     */
    private const val DEFAULT_RELAY = "https://pairing-relay.example"

    /**
     * The relay's base URLs, tried in turn. They come from the setting cj.relay.urls
     * (comma-separated), so that a run or a test points them at its own relay.
     */
    @JvmField
    val RELAY_URLS: List<String> = (System.getProperty("cj.relay.urls") ?: DEFAULT_RELAY)
        .split(',').map { it.trim().trimEnd('/') }.filter { it.isNotEmpty() }

    /**
     * Every accessor reopens the same file by name, and MODE_PRIVATE limits it to this app.
     */
    private fun prefs(context: Context): SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * An empty string means unpaired: TimelineLoader returns nothing when the server or the token
     * is blank.
     */
    @JvmStatic
    fun getServer(context: Context): String = prefs(context).getString("server", "") ?: ""

    /**
     * Both save methods write device_token, so this one key serves direct and relay pairing alike.
     */
    @JvmStatic
    fun getToken(context: Context): String = prefs(context).getString("device_token", "") ?: ""

    /** The address offered in the local debug pairing form: the setting cj.server.url, if any. */
    @JvmStatic
    fun getSuggestedServerUrl(context: Context): String = System.getProperty("cj.server.url") ?: ""

    /** Direct pairing with a computer: its address and this device's token replace any relay pairing. */
    @JvmStatic
    fun saveServerConfig(context: Context, serverUrl: String, token: String, deviceId: String) {
        // Trailing spaces and slashes are trimmed so that callers can append paths such as
        // /api/v1/events. Removing both relay keys makes getRelayConfig return an empty string
        // afterwards.
        prefs(context).edit()
            .putString("server", serverUrl.trim().trimEnd('/'))
            .putString("device_token", token)
            .putString("device_id", deviceId)
            .remove("relay_room")
            .remove("relay_key")
            .commit()
    }

    /**
     * Relay pairing: the room, this device's token and the room key; the computer's public key is
     * pinned when the pairing link carried one. Requests then go to the first relay, which tunnels
     * them to the computer.
     */
    @JvmStatic
    fun saveRelayPairing(context: Context, room: String, token: String, key: String, peerPublicKey: String) {
        // The server becomes the first relay URL, so code that reads only getServer talks to the
        // relay; this needs RELAY_URLS to hold at least one entry.
        val editor = prefs(context).edit()
            .putString("relay_room", room)
            .putString("relay_key", key)
            .putString("device_token", token)
            .putString("server", RELAY_URLS.first())
        // A blank key leaves any earlier pin for this room untouched rather than clearing it.
        if (peerPublicKey.isNotBlank()) editor.putString("peer_public_$room", peerPublicKey)
        // commit writes synchronously, so the whole pairing is stored before the caller continues.
        editor.commit()
    }

    @JvmStatic
    fun getRelayRoom(context: Context): String = prefs(context).getString("relay_room", "") ?: ""

    /**
     * An empty string means no relay pairing, because saveServerConfig removes this key.
     */
    @JvmStatic
    fun getRelayKey(context: Context): String = prefs(context).getString("relay_key", "") ?: ""

    /** The relay room in use, or "" when this device is not paired through the relay. */
    @JvmStatic
    fun getRelayConfig(context: Context): String =
        if (getRelayKey(context).isBlank()) "" else getRelayRoom(context)

    /** Pins the computer's signing key for the current room (read back by RelayClient). */
    @JvmStatic
    fun savePeerPublicKey(context: Context, publicKey: String) {
        // Keyed by the room stored at this moment; with no room saved, the suffix is empty.
        prefs(context).edit().putString("peer_public_" + getRelayRoom(context), publicKey).apply()
    }

    /**
     * A per-room value chosen by name: for example, name "x" in room "r1" reads key relay_x_r1. It
     * reads 0 when never saved, so a new room starts from 0.
     */
    @JvmStatic
    fun getRelayTimestamp(context: Context, name: String): Long =
        prefs(context).getLong("relay_${name}_" + getRelayRoom(context), 0L)

    @JvmStatic
    fun saveRelayTimestamp(context: Context, name: String, value: Long) {
        // commit rather than apply, so the value is on disk when the call returns.
        prefs(context).edit().putLong("relay_${name}_" + getRelayRoom(context), value).commit()
    }

    @JvmStatic
    fun getProfileId(context: Context): String = prefs(context).getString("profile_id", DEFAULT_PROFILE) ?: DEFAULT_PROFILE

    @JvmStatic
    fun switchProfile(context: Context, profileId: String) {
        // Only the pointer changes. Each profile's caches stay under their own suffixed keys, so
        // switching back finds them again.
        prefs(context).edit().putString("profile_id", profileId).commit()
    }

    /** The sequence number of the last event applied for the profile (0 before the first). */
    @JvmStatic
    fun getEventSeq(context: Context, profileId: String): Long = prefs(context).getLong("event_seq_$profileId", 0L)

    @JvmStatic
    fun saveEventSeq(context: Context, sequence: Long, profileId: String) {
        // Kept per profile, so applying events for one profile does not advance another.
        prefs(context).edit().putLong("event_seq_$profileId", sequence).commit()
    }

    /** Marks a reply as being sent for the approval; false when one is already on its way. */
    @JvmStatic
    @Synchronized
    fun tryAcquireActionPending(context: Context, approvalId: String): Boolean {
        val prefs = prefs(context)
        // A flag that is already set means a reply for this approval is in flight. The
        // @Synchronized lock on this object keeps two callers in the process from both passing the
        // check.
        if (prefs.getBoolean("action_pending_$approvalId", false)) return false
        // Returns commit's result, so a failed write counts as not acquired.
        return prefs.edit().putBoolean("action_pending_$approvalId", true).commit()
    }

    @JvmStatic
    @Synchronized
    fun clearActionPending(context: Context, approvalId: String) {
        // Until this runs, tryAcquireActionPending keeps refusing the approval.
        prefs(context).edit().remove("action_pending_$approvalId").commit()
    }

    @JvmStatic
    fun clearApprovalSnooze(context: Context, approvalId: String) {
        // Removes both the time and the JSON kept per snooze, so restoreSnoozedApprovals no longer
        // finds this one.
        prefs(context).edit().remove("approval_snooze_$approvalId").remove("approval_snooze_json_$approvalId").commit()
    }

    /** Sets the alarms of snoozed approvals again (they do not survive a restart); overdue ones fire at once. */
    @JvmStatic
    fun restoreSnoozedApprovals(context: Context) {
        val prefs = prefs(context)
        // Only the JSON keys drive the loop; the approval id is the key without its prefix, e.g.
        // approval_snooze_json_a7 gives a7.
        for (key in prefs.all.keys.filter { it.startsWith("approval_snooze_json_") }) {
            val approvalId = key.removePrefix("approval_snooze_json_")
            val approval = JsonObject(prefs.getString(key, "{}") ?: "{}")
            val at = prefs.getLong("approval_snooze_$approvalId", 0L)
            // maxOf with the present time moves a past or missing time (read as 0) to now. For
            // example, a snooze due 5 minutes ago is scheduled for now instead of the past.
            CompanionUi.scheduleApprovalSnooze(context, approval, maxOf(at, System.currentTimeMillis()))
        }
    }

    /** The last approval shown for the profile, for the reply widget. */
    @JvmStatic
    fun getCachedApproval(context: Context, profileId: String): JsonObject? =
        prefs(context).getString("cached_approval_$profileId", null)?.let { runCatching { JsonObject(it) }.getOrNull() }

    @JvmStatic
    fun loadCachedTasks(context: Context, profileId: String): List<JarvisTask> =
        readArray(context, "cached_tasks_$profileId").map {
            // Only id is required, since getString throws without it. A blank deadline comes back
            // as null, which matches saveCachedTasks writing null as an empty string.
            JarvisTask(
                it.getString("id"), it.optString("title"), it.optString("status"),
                it.optString("deadline").ifBlank { null }, it.optString("source_content"),
                it.optString("description"), it.optString("event_id"),
            )
        }

    @JvmStatic
    fun saveCachedTasks(context: Context, tasks: List<JarvisTask>, profileId: String) {
        writeArray(context, "cached_tasks_$profileId", tasks.map {
            JSONObject().put("id", it.id).put("title", it.title).put("status", it.status).put("deadline", it.deadline ?: "")
                .put("source_content", it.sourceContent).put("description", it.description).put("event_id", it.eventId)
        })
    }

    @JvmStatic
    fun loadChatHistory(context: Context, profileId: String): List<ChatLine> =
        readArray(context, "chat_history_$profileId").map { ChatLine(it.optString("role"), it.optString("content")) }

    @JvmStatic
    fun saveChatHistory(context: Context, lines: List<ChatLine>, profileId: String) {
        // Each line keeps only its role and content, and the whole list replaces what was stored.
        writeArray(context, "chat_history_$profileId", lines.map { JSONObject().put("role", it.role).put("content", it.content) })
    }

    /** The last health state seen for the current profile; offline until one was saved. */
    @JvmStatic
    fun loadHealthStatus(context: Context): HealthState {
        // With nothing saved for the current profile, a default HealthState is returned.
        val json = prefs(context).getString("health_state_" + getProfileId(context), null) ?: return HealthState()
        val state = JSONObject(json)
        // Missing fields fall back to false, 0, or a fixed placeholder text for the three text
        // fields.
        return HealthState(
            state.optBoolean("online"), state.optString("wechat", "未知"), state.optString("deepseek", "未知"),
            state.optInt("pending"), state.optString("budget", "未知"),
        )
    }

    @JvmStatic
    fun saveHealthStatus(context: Context, state: HealthState) {
        val json = JSONObject().put("online", state.online).put("wechat", state.wechat).put("deepseek", state.deepseek)
            .put("pending", state.pending).put("budget", state.budget)
        // Stored under the profile selected at call time, so it goes wherever switchProfile last
        // pointed.
        prefs(context).edit().putString("health_state_" + getProfileId(context), json.toString()).apply()
    }

    /** The profile's reply receipts, newest first. */
    @JvmStatic
    fun loadReplyReceipts(context: Context, profileId: String): List<ReplyReceipt> =
        readArray(context, "reply_receipts_$profileId").map {
            // A receipt without an id makes getString throw; readArray has already dropped
            // elements that are not objects.
            ReplyReceipt(it.getString("id"), it.optString("approval_id"), it.optString("status"), it.optString("sender"), it.optString("at"))
        }

    @JvmStatic
    fun saveReplyReceipts(context: Context, receipts: List<ReplyReceipt>, profileId: String) {
        // Only the first MAX_RECEIPTS (50) are kept. New receipts go in front, so a 51st receipt
        // pushes out the oldest one.
        writeArray(context, "reply_receipts_$profileId", receipts.take(MAX_RECEIPTS).map {
            JSONObject().put("id", it.id).put("approval_id", it.approvalId).put("status", it.status).put("sender", it.sender).put("at", it.at)
        })
    }

    /** Records the outcome of a reply sent from this phone ahead of the profile's receipts. */
    @JvmStatic
    fun appendLocalReceipt(context: Context, approvalId: String, status: String, profileId: String) {
        // The cached approval supplies the sender only when its approval_id matches; otherwise a
        // fixed generic contact label is used.
        val approval = getCachedApproval(context, profileId)?.takeIf { it.optString("approval_id") == approvalId }
        val sender = approval?.optString("sender").orEmpty().ifBlank { "微信联系人" }
        // A random UUID becomes the id, and the current time with its offset is stored in ISO
        // form.
        val receipt = ReplyReceipt(UUID.randomUUID().toString(), approvalId, status, sender, OffsetDateTime.now().toString())
        // Read, prepend, write: the new receipt comes first, and saveReplyReceipts trims the list
        // to 50.
        saveReplyReceipts(context, listOf(receipt) + loadReplyReceipts(context, profileId), profileId)
    }

    /** Adds a line to the current profile's diagnostic log (运行记录), oldest first, keeping the last ones. */
    @JvmStatic
    @Synchronized
    fun appendDiagnosticLog(context: Context, message: String) {
        val key = "diagnostic_log_" + getProfileId(context)
        val log = JSONArray(prefs(context).getString(key, "[]") ?: "[]")
        // Each line starts with month-day hour:minute and two spaces, e.g. "03-07 14:05  message".
        log.put(LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM-dd HH:mm")) + "  " + message)
        // Drops lines from the front, so the newest MAX_LOG_LINES (50) remain.
        while (log.length() > MAX_LOG_LINES) log.remove(0)
        prefs(context).edit().putString(key, log.toString()).apply()
    }

    /** The notification mode (OFF, IMPORTANT_ONLY or FULL_ANALYSIS) the profile chose for an app's notifications. */
    @JvmStatic
    fun getPackageMode(context: Context, packageName: String, profileId: String): String =
        runCatching { JSONObject(prefs(context).getString("notification_modes_$profileId", "{}") ?: "{}") }
            .getOrDefault(JSONObject()).optString(packageName, "OFF")

    private fun readArray(context: Context, key: String): List<JSONObject> {
        // Text that does not parse becomes an empty array instead of an error.
        val array = runCatching { JSONArray(prefs(context).getString(key, "[]") ?: "[]") }.getOrDefault(JSONArray())
        // Elements that are not objects are skipped, so a list can come back shorter than it was
        // stored.
        return (0 until array.length()).mapNotNull { array.optJSONObject(it) }
    }

    private fun writeArray(context: Context, key: String, items: List<JSONObject>) {
        // Replaces the whole stored array; apply writes it in the background.
        prefs(context).edit().putString(key, JSONArray(items).toString()).apply()
    }

    /**
     * Upper bound on stored receipts, enforced by saveReplyReceipts.
     */
    private const val MAX_RECEIPTS = 50
    /**
     * Upper bound on diagnostic lines, enforced by appendDiagnosticLog.
     */
    private const val MAX_LOG_LINES = 50
}
