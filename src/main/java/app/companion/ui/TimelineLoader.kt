package app.companion.ui

import android.content.Context
import java.net.URLEncoder
import okhttp3.Request
import org.json.JSONObject

/**
 * The home tab's "最近发生": the profile's events from the computer (GET /api/v1/events), newest first,
 * each as a TimelineItem (sequence, event type, title, detail, time). Without a pairing, or when the
 * request fails, the list is empty. It blocks; callers run it on Dispatchers.IO.
 */
fun TimelineLoader(context: Context): List<TimelineItem> = runCatching {
    val server = CompanionStore.getServer(context)
    val token = CompanionStore.getToken(context)
    if (server.isBlank() || token.isBlank()) return emptyList()
    val profileId = URLEncoder.encode(CompanionStore.getProfileId(context), "UTF-8")
    val request = Request.Builder()
        .url("$server/api/v1/events?after=0&client_version=27&profile_id=$profileId")
        .header("Authorization", "Bearer $token")
        .build()
    PcBridge.client.newCall(request).execute().use { response ->
        if (!response.isSuccessful) return emptyList()
        val events = JSONObject(response.body!!.string()).getJSONArray("events")
        (events.length() - 1 downTo 0).map { i ->
            val event = events.getJSONObject(i)
            val payload = event.getJSONObject("payload")
            val type = payload.optString("type")
            TimelineItem(
                event.getLong("sequence").toString(),
                type,
                payload.optString("title").ifBlank { payload.optString("sender").ifBlank { type } },
                payload.optString("content").ifBlank { payload.optString("status") },
                event.optString("created_at"),
            )
        }
    }
}.getOrDefault(emptyList())
