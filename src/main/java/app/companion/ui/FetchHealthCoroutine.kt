/*
 * Fetches the companion server's health report and turns it into a HealthState with display labels
 * for the chat link, the AI service, the pending approval count and the day's AI cost, then saves
 * it through CompanionStore. With no server configured it returns the stored status without making
 * a request. Every failure path saves and returns a default HealthState.
 */
package app.companion.ui

import android.content.Context
import okhttp3.Request
import okhttp3.internal.connection.RealCall

import json.JsonObject
suspend fun fetchHealthSuspend(context: Context): HealthState {
    val server = CompanionStore.getServer(context)
    if (server.isBlank()) {
        return CompanionStore.loadHealthStatus(context)
    }
    // Any failure, also while reading the response, falls back to an empty status.
    val status = try {
        val client = PcBridge.client
        val builder = Request.Builder()
        builder.url("$server/health?profile_id=${PcBridge.getProfileId(context)}")
        // execute runs the request synchronously, so the calling coroutine's thread blocks until
        // the response arrives, and use closes the response on every exit.
        val connectedRes = RealCall(client, builder.build(), false).execute()
        connectedRes.use { res ->
            if (!res.isSuccessful) {
                // When res.isSuccessful is false, a default status overwrites the saved one.
                return@use HealthState().also { CompanionStore.saveHealthStatus(context, it) }
            }
            // A null body throws here, and the catch below then returns a default status.
            val root = JsonObject(res.body!!.string())
            val wechatRaw = root.optJSONObject("wechat")?.optString("status", "未知") ?: "未知"
            val deepseekRaw = root.optString("deepseek", "未知")
            val budget = root.optJSONObject("ai_budget")
            val costText = if (budget != null) {
                val used = budget.optNumber("automatic_cny")?.toDouble() ?: Double.NaN
                // Missing fields give NaN for the amount used and 1.0 for the limit, e.g. 3.456
                // and 20 format as ¥3.46 / ¥20.00 in the default locale.
                val limit = budget.optNumber("daily_limit")?.toDouble() ?: 1.0
                "\u00A5%.2f / \u00A5%.2f".format(used, limit)
            } else "未知"

            val summaryRaw = if (root.optString("status", "") == "ok") "Windows 在线" else "Windows 离线"

            // Codes are matched case-insensitively, and any unrecognised code is shown as
            // received.
            val wechat = when(wechatRaw.lowercase()) {
                "connected", "active" -> "已连接"
                "listening" -> "监听中"
                "error" -> "异常"
                "offline", "disconnected" -> "未连接"
                else -> wechatRaw
            }
            val ds = when(deepseekRaw.lowercase()) {
                "ready", "configured" -> "已配置"
                "missing", "unconfigured" -> "未配置"
                "error", "unavailable" -> "不可用"
                else -> deepseekRaw
            }

            val summary = "$summaryRaw · 今日 AI $costText"
            val prefs = context.getSharedPreferences("cj_companion", Context.MODE_PRIVATE)
            prefs.edit().putString("cached_health", summary).apply()
            CompanionUi.refreshWidgets(context)
            // This second request runs after the summary is cached and the widgets are refreshed,
            // so if it throws, the catch returns a default status while the new summary stays
            // cached.
            val pendingCount = PcBridge.request<List<PendingApproval>>(PendingDecisionsFetcher(context, null)).size
            HealthState(
                true,
                wechat,
                ds,
                pendingCount,
                costText
            ).also { CompanionStore.saveHealthStatus(context, it) }
        }
    } catch (e: Exception) {
        HealthState().also { CompanionStore.saveHealthStatus(context, it) }
    }
    return status
}
