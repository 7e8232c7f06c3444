package app.companion.ui

import android.content.Context
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.json.JSONObject

internal object PcBridge {
    /**
     * The whole call is capped at 90 s, just above the 85 s read timeout. Connection failures are
     * not retried, which matches the "no automatic resend" message below.
     */
    val client = OkHttpClient.Builder()
        .readTimeout(85L, TimeUnit.SECONDS)
        .callTimeout(90L, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)
        .addInterceptor(RequestInterceptor())
        .build()
    val jsonType = "application/json".toMediaType()

    fun EncodedDeviceName(context: Context): String {
        // URL-encoded so that names with spaces or non-ASCII characters can go into a URL.
        return URLEncoder.encode(AppConfig.deviceName(context), "UTF-8")
    }

    /**
     * Every network call runs on Dispatchers.IO, so callers may invoke these from the main thread.
     */
    suspend fun checkConnection(context: Context): Boolean = withContext(Dispatchers.IO) { TaskFetcher(context) }

    suspend fun sendReply(context: Context, task: JarvisTask): Boolean = withContext(Dispatchers.IO) { TaskCompleter(context, task) }

    suspend fun postJson(context: Context, json: JSONObject): String = withContext(Dispatchers.IO) { PostActionCoroutine(context, json) }

    suspend fun postMessage(context: Context, message: String, profileId: String): String = withContext(Dispatchers.IO) { SendChatMessage(context, message, profileId) }

    suspend fun createTask(context: Context, text: String): JarvisProfile? = withContext(Dispatchers.IO) { ProfileCreator(context, text) }

    suspend fun suggestReply(context: Context, approvalId: String): ReplySuggestionResponse = withContext(Dispatchers.IO) { SuggestionsFetcher(context, approvalId) }

    suspend fun sendAction(context: Context, approval: PendingApproval, text: String, targetMinutes: Int?, taskTitle: String): PhoneActionResponse = withContext(Dispatchers.IO) { SendActionRequest(approval, text, targetMinutes, taskTitle, context) }

    suspend fun startFocus(context: Context, taskId: String, targetMinutes: Int): FocusSession? = withContext(Dispatchers.IO) { FocusSessionSender(context, taskId, targetMinutes) }

    fun parseTask(json: JSONObject): FocusSession {
        val id = json.getString("id")
        val taskId = json.getString("task_id")
        val status = json.getString("status")
        val targetMinutes = json.getInt("target_minutes")
        // A missing elapsed_seconds becomes 0, and a missing or blank started_at becomes null.
        val elapsedSeconds = json.optLong("elapsed_seconds")
        val startedAt = json.optString("started_at", "")
        return FocusSession(id, taskId, status, targetMinutes, elapsedSeconds, if (startedAt.isBlank()) null else startedAt)
    }

    // Turns a failed send's HTTP status and error detail into a message for the user.
    fun describeSendError(code: Int, detail: String): String {
        // Order matters. A 401 wins over any detail, and specific phrases are checked before the
        // generic non-blank case. Only a blank detail with 502 or 503 counts as offline; for
        // example, 500 with an empty detail reports "电脑返回错误（500）".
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
            code != 502 && code != 503 -> "电脑返回错误（${code}），未能确认发送。请检查微信原聊天后再决定是否重试。"
            else -> "电脑暂时离线，回复没有提交。连接恢复后再试。"
        }
    }
}
