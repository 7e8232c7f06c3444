/*
 * Talks to the PC companion server over HTTP for the app's screens, notifications and receivers.
 * The public suspend functions either hand a request object to request, which runs it on
 * Dispatchers.IO, or call the private OkHttp helpers inside withContext(Dispatchers.IO). The shown
 * helpers read the server address, token and profile id from CompanionStore on each call, so a
 * change there applies to the next request. parseTask and describeSendError turn server responses
 * into a FocusSession and a message for the user.
 */
package app.companion.ui

import android.content.Context
import android.content.Intent
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

import json.JsonObject
internal object PcBridge {
    /**
     * callTimeout caps a whole call at 90 s, so a stalled server fails the call instead of holding
     * a coroutine. With retries on connection failure turned off, a failed request is reported
     * once rather than resent by OkHttp.
     */
    @JvmField
    val client = OkHttpClient.Builder()
        .readTimeout(85L, TimeUnit.SECONDS)
        .callTimeout(90L, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)
        .addInterceptor(RelayInterceptor())
        .build()
    @JvmField
    val jsonType = "application/json".toMediaType()

    /**
     * URLEncoder uses form encoding, so a space in the profile id becomes '+'.
     */
    @JvmStatic
    fun encodedDeviceName(context: Context): String {
        return URLEncoder.encode(CompanionStore.getProfileId(context), "UTF-8")
    }

    suspend fun checkConnection(context: Context): List<JarvisTask> = request(CheckConnectionBlock(context, null))

    /**
     * The result is false for a failed status and for any exception.
     */
    suspend fun sendReply(context: Context, task: JarvisTask): Boolean = withContext(Dispatchers.IO) { completeTask(context, task) }

    suspend fun postJson(context: Context, json: JSONObject): String = request(PostActionCoroutine(context, JsonObject(json), null))

    suspend fun postMessage(context: Context, message: String, profileId: String): String = request(PostMessageBlock(context, message, profileId, null))

    suspend fun createTask(context: Context, text: String): JarvisProfile? = withContext(Dispatchers.IO) { createProfile(context, text) }

    suspend fun suggestReply(context: Context, approvalId: String): ReplySuggestions = request(SuggestionsFetcher(context, approvalId, null))

    suspend fun sendAction(context: Context, approval: PendingApproval, text: String, targetMinutes: Int?, taskTitle: String?): ActionResult = withContext(Dispatchers.IO) { sendActionRequest(approval, text, targetMinutes, taskTitle, context) }

    suspend fun startFocus(context: Context, taskId: String, targetMinutes: Int): FocusSession? = request(FocusSessionSender(context, taskId, targetMinutes, null))

    suspend fun patchFocus(context: Context, action: String, sessionId: String): FocusSession? = request(FocusPatchTask(context, action, sessionId, null))

    suspend fun sendQuickInput(context: Context, text: String): Boolean = request(CreateTaskSuspend(context, text, "", null))

    suspend fun fetchProfiles(context: Context): List<JarvisProfile> = request(ProfileListLoader(context, null))

    suspend fun fetchHealth(context: Context): json.JsonObject? = request(HealthCheckSuspend(context, null))

    suspend fun fetchEvents(context: Context, after: Long, profileId: String): List<DeviceEvent> = request(FetchEventsSuspend(context, after, profileId, null))

    suspend fun postAction(context: Context, body: JsonObject): ActionResult = request(ApprovalReplyCoroutine2(context, body, null))

    /** A reply chosen on an approval notification (ActionReceiver): its outcome replaces that notification. */
    suspend fun sendApprovalReply(context: Context, payload: String, intent: Intent) {
        val body = JsonObject(payload)
        val result = postAction(context, body)
        val approvalId = body.optString("approval_id")
        CompanionStore.clearActionPending(context, approvalId)
        // When the intent has no notification_id extra, approvalId.hashCode() is used as the
        // notification id.
        CompanionUi.showReplyResult(context, intent.getIntExtra("notification_id", approvalId.hashCode()), result.statusLabel(), result.message)
    }

    /** Text typed into the connection notification ("告诉知安…"); the assistant's answer comes back as a notification. */
    suspend fun answerQuickInput(context: Context, text: String, profileId: String) {
        // Every answer uses notification id 2 with the title 知安, and postMessage's reply text
        // becomes the body.
        CompanionUi.showReplyResult(context, 2, "知安", postMessage(context, text, profileId))
    }

    /**
     * ReminderSender is invoked directly with the IO scope as its argument, not through request.
     */
    suspend fun sendReminderAction(context: Context, payload: String, notificationId: Int) =
        withContext(Dispatchers.IO) { ReminderSender(context, payload, notificationId)(this) }

    /** The profile id as the requests put it into a query, not encoded (encodedDeviceName encodes it). */
    @JvmStatic
    fun getProfileId(context: Context): String = CompanionStore.getProfileId(context)

    /** Runs one of the request classes (a coroutine body over its scope) on Dispatchers.IO and returns its result. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> request(block: Function2<*, *, *>): T = withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> T)

    // PATCH /api/v1/tasks/{id}: true only for a successful status; any failure gives false.
    private fun completeTask(context: Context, task: JarvisTask): Boolean = runCatching {
        // The profile id goes in the JSON body, and the task id is appended to the path unencoded.
        val body = JSONObject().put("profile_id", CompanionStore.getProfileId(context)).put("status", "DONE")
        val request = Request.Builder()
            .url(CompanionStore.getServer(context) + "/api/v1/tasks/" + task.id)
            .header("Authorization", "Bearer " + CompanionStore.getToken(context))
            .patch(body.toString().toRequestBody(jsonType))
            .build()
        // use closes the response. Only isSuccessful (a 2xx status) is read, and the body is
        // ignored.
        client.newCall(request).execute().use { it.isSuccessful }
    }.getOrDefault(false)

    // POST /api/v1/profiles: the new profile, or null on a failed status (such as a taken name) or any failure.
    private fun createProfile(context: Context, name: String): JarvisProfile? = runCatching {
        val request = Request.Builder()
            .url(CompanionStore.getServer(context) + "/api/v1/profiles")
            .header("Authorization", "Bearer " + CompanionStore.getToken(context))
            .post(JSONObject().put("name", name).toString().toRequestBody(jsonType))
            .build()
        client.newCall(request).execute().use {
            // A non-2xx status returns null without reading the body.
            if (!it.isSuccessful) return@use null
            // body!! throws if there is no body, and getString throws if id or name is missing.
            // runCatching turns both into null.
            val json = JSONObject(it.body!!.string())
            JarvisProfile(json.getString("id"), json.getString("name"))
        }
    }.getOrNull()

    @JvmStatic
    fun parseTask(json: JSONObject): FocusSession {
        val id = json.getString("id")
        val taskId = json.getString("task_id")
        val status = json.getString("status")
        // getString and getInt throw JSONException when id, task_id, status or target_minutes is
        // missing, and parseTask has no catch.
        val targetMinutes = json.getInt("target_minutes")
        // A missing elapsed_seconds becomes 0, and a missing, null or blank started_at becomes null.
        val elapsedSeconds = json.optLong("elapsed_seconds")
        // isNull is true for both a missing key and a JSON null, which keeps a JSON null from
        // passing through optString as the text "null".
        val startedAt = if (json.isNull("started_at")) "" else json.optString("started_at", "")
        return FocusSession(id, taskId, status, targetMinutes, elapsedSeconds, if (startedAt.isBlank()) null else startedAt)
    }

    // Turns a failed send's HTTP status and error detail into a message for the user.
    @JvmStatic
    fun describeSendError(code: Int, detail: String): String {
        // The first matching branch wins, so a 401 beats any detail, and each detail phrase is
        // tested before the generic non-blank fallback. For example, code 502 with the detail
        // "request timed out" gives the unconfirmed-send message, while 502 with a blank detail
        // gives the offline message.
        return when {
            code == 401 -> "设备授权失效，回复没有提交。请重新配对手机。"
            detail.contains("expired", ignoreCase = true) -> "这条候选已过期，没有发送。刷新待确认消息后再选择。"
            detail.contains("already handled", ignoreCase = true) || detail.contains("already being handled", ignoreCase = true) ->
                "这条消息已处理或正在处理。请查看微信原聊天，避免重复发送。"
            detail.contains("timed out", ignoreCase = true) || detail.contains("not confirmed", ignoreCase = true) ||
                detail.contains("SEND_UNCONFIRMED", ignoreCase = true) ->
                "微信没有返回发送确认。请先检查原聊天；确认未发送后再试，系统不会自动重发。"
            detail.contains("no send was attempted", ignoreCase = true) -> "没有发送：微信没有确认输入内容，检查会话后可以再试。"
            detail.contains("RECIPIENT", ignoreCase = true) || detail.contains("INPUT_UNVERIFIED", ignoreCase = true) ->
                "未发送：电脑无法确认微信聊天对象。请打开电脑微信并核对会话。"
            detail.contains("WECHAT_WINDOW_MISSING", ignoreCase = true) -> "未发送：电脑微信窗口不可用。请打开并登录电脑微信后再试。"
            !detail.isBlank() -> "电脑拒绝了这次发送（${detail}）。请检查电脑微信状态后再试。"
            // This branch is reached only with a blank detail. A code such as 500 gets the
            // error-code message, and 502 or 503 falls through to the offline message.
            code != 502 && code != 503 -> "电脑返回错误（${code}），未能确认发送。请检查微信原聊天后再决定是否重试。"
            else -> "电脑暂时离线，回复没有提交。连接恢复后再试。"
        }
    }
}
