/*
 * Pages through the events endpoint with the bearer token, carrying the last sequence seen as the
 * after cursor. It builds one TimelineItem per event and reverses the collected list at the end.
 * Any exception, a non-success status or a missing required field turns the whole result into an
 * empty list, discarding pages already read.
 */
package app.companion.ui

import android.content.Context
import java.net.URLEncoder
import okhttp3.Request
import org.json.JSONObject

/**
 * The home tab's "最近发生": the profile's events from the computer (GET /api/v1/events, page after page
 * of 200 as the computer sends them, so the latest are there), newest first, each as a TimelineItem
 * (sequence, event type, title, detail, time). Without a pairing, or when a request fails, the list is
 * empty. It blocks; callers run it on Dispatchers.IO.
 */
fun TimelineLoader(context: Context): List<TimelineItem> = runCatching {
    val server = CompanionStore.getServer(context)
    val token = CompanionStore.getToken(context)
    // This return leaves TimelineLoader itself, not just the runCatching block.
    if (server.isBlank() || token.isBlank()) return emptyList()
    // Encoded so that a profile id with spaces or symbols stays a single query value.
    val profileId = URLEncoder.encode(CompanionStore.getProfileId(context), "UTF-8")
    val items = ArrayList<TimelineItem>()
    // Starts at 0 to read from the first event.
    var after = 0L
    do {
        val request = Request.Builder()
            .url("$server/api/v1/events?after=$after&client_version=27&profile_id=$profileId")
            .header("Authorization", "Bearer $token")
            .build()
        val events = PcBridge.client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return emptyList()
            JSONObject(response.body!!.string()).getJSONArray("events")
        }
        for (i in 0 until events.length()) {
            val event = events.getJSONObject(i)
            val payload = event.getJSONObject("payload")
            val type = payload.optString("type")
            // After the loop, after holds the last event's sequence, which is the cursor for the
            // next page.
            after = event.getLong("sequence")
            items.add(
                TimelineItem(
                    after.toString(),
                    type,
                    payload.optString("title").ifBlank { payload.optString("sender").ifBlank { type } },
                    payload.optString("content").ifBlank { payload.optString("status") },
                    event.optString("created_at"),
                ),
            )
        }
    } while (events.length() == 200)
    // Reverses the order received, so the last event fetched comes first.
    items.reversed()
}.getOrDefault(emptyList())
