/*
 * Builds the setup checklist for the settings check button. It marks the work busy, fetches the PC
 * health report and, only if that succeeds, the profile list. It then combines both with
 * phone-side checks such as permissions, battery optimisation, exact alarms, placed widgets and
 * recent contact. The finished list replaces resultState before busy is cleared.
 */
package app.companion.ui

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.cj.companion.JarvisStatusWidget
import com.cj.companion.MainActivity
import com.cj.companion.NextActionWidget
import com.cj.companion.QuickActionsWidget
import com.cj.companion.ReplyWidget
import com.cj.companion.TodayTasksWidget
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pairing.NotificationAccessChecker

suspend fun refreshWidgetStatus(
    activity: MainActivity,
    busyState: MutableState<Boolean>,
    resultState: MutableState<List<CheckItem>>
) {
    busyState.value = true
    val status = withContext(Dispatchers.IO) {
        PcBridge.fetchHealth(activity)
    }
    // When the health call fails, the profile fetch is skipped, and the empty list makes the
    // current-profile row fail.
    val profiles = if (status == null) {
        emptyList()
    } else {
        withContext(Dispatchers.IO) {
            PcBridge.fetchProfiles(activity)
        }
    }
    // These sub-objects are null when status is null, and every row built from them then compares
    // null and comes out false.
    val wechat = status?.getJSONObject("wechat")
    val relay = status?.getJSONObject("relay")
    val wxauto = status?.getJSONObject("wxauto")
    val widgetManager = AppWidgetManager.getInstance(activity)
    // A single placed instance of any of the five widget providers makes the Widget row ok. With
    // none placed, the row is marked optional instead of failing as required.
    val hasWidget = listOf(
        NextActionWidget::class.java,
        TodayTasksWidget::class.java,
        JarvisStatusWidget::class.java,
        QuickActionsWidget::class.java,
        ReplyWidget::class.java
    ).any { widgetClass ->
        widgetManager.getAppWidgetIds(ComponentName(activity, widgetClass)).isNotEmpty()
    }
    // Contact within the last five minutes counts as synced.
    val lastContact = if (status == null) {
        // A failed health call marks sync as failed, whatever time is stored.
        false
    } else {
        val lastContactAt = activity
            .getSharedPreferences("cj_companion", Context.MODE_PRIVATE)
            .getLong("last_contact", 0L)
        // 300_000 ms is five minutes. A contact stored 299,999 ms ago passes and one from 300,000
        // ms ago fails. With nothing stored, the default 0 makes the gap the full epoch time, so
        // the row fails.
        System.currentTimeMillis() - lastContactAt < 300_000L
    }
    val schedulerStatus = status?.getJSONObject("task_scheduler")
    // Relay needs both a stored relay room and the PC reporting the relay connected, while
    // WebSocket reads only the phone's RelayClient flag. The notification row passes automatically
    // below API 33, where POST_NOTIFICATIONS is not a runtime permission. The exact-alarm row
    // passes below API 31, where canScheduleExactAlarms does not exist.
    val checks = listOf(
        CheckItem(
            label = "Windows",
            detail = "电脑需要保持开机，CJ Agent 后台需要运行。",
            ok = status?.optString("status", "") == "ok"
        ),
        CheckItem(
            label = "Relay",
            detail = "电脑和手机都需要连上内置中继。",
            ok = CompanionStore.getRelayRoom(activity).isNotBlank() &&
                relay?.getBoolean("connected") == true
        ),
        CheckItem(
            label = "WebSocket",
            detail = "会重新建立手机的连接，保留已有配对。",
            ok = RelayClient.connected
        ),
        CheckItem(
            label = "微信",
            detail = "请确认电脑微信已登录。",
            ok = wechat?.optString("status", "") in listOf(
                "listening",
                "connected",
                "active"
            )
        ),
        CheckItem(
            label = "微信接收",
            detail = "需要电脑微信接收模块运行。",
            ok = wechat?.optString("receive", "") in listOf(
                "database",
                "wxauto"
            )
        ),
        CheckItem(
            label = "微信发送",
            detail = "需要电脑发送模块启用；每次是否真正发送仍以发送回执为准。",
            ok = wxauto?.getBoolean("enabled") == true
        ),
        CheckItem(
            label = "DeepSeek",
            detail = "请在电脑设置中心检查 API 配置和余额。",
            ok = status?.optString("deepseek", "") in listOf(
                "configured",
                "ready"
            )
        ),
        CheckItem(
            label = "数据库",
            detail = "请在电脑控制台查看数据库错误记录。",
            ok = status?.optString("database", "") == "ok"
        ),
        CheckItem(
            label = "系统通知权限",
            ok = Build.VERSION.SDK_INT < 33 ||
                ContextCompat.checkSelfPermission(
                    activity,
                    "android.permission.POST_NOTIFICATIONS"
                ) == PackageManager.PERMISSION_GRANTED
        ),
        CheckItem(
            label = "通知读取",
            ok = NotificationAccessChecker.isNotificationListenerEnabled(activity)
        ),
        CheckItem(
            label = "后台运行",
            ok = activity.getSystemService(PowerManager::class.java)!!
                .isIgnoringBatteryOptimizations(activity.packageName)
        ),
        CheckItem(
            label = "精确提醒",
            ok = Build.VERSION.SDK_INT < 31 ||
                activity.getSystemService(AlarmManager::class.java)!!.canScheduleExactAlarms()
        ),
        CheckItem(
            label = "Widget",
            ok = hasWidget,
            detail = if (hasWidget) {
                "已添加桌面组件。"
            } else {
                "尚未添加，可按需添加。"
            },
            optional = !hasWidget
        ),
        CheckItem(
            label = "自动启动",
            ok = schedulerStatus != null &&
                schedulerStatus.getBoolean("supervisor_healthy"),
            detail = "请在电脑控制台启动整套系统。"
        ),
        CheckItem(
            label = "同步",
            ok = lastContact
        ),
        CheckItem(
            label = "当前资料",
            ok = profiles.any { it.id == CompanionStore.getProfileId(activity) },
            detail = "请刷新资料列表，再选择当前资料。"
        )
    )
    // The whole list is assigned at once, so observers get one new value.
    resultState.value = checks
    busyState.value = false
}

/** refreshWidgetStatus as TaskActionHandler launches it (kind 3, the check button of the settings tab). */
class RefreshWidgetStatus(
    private val activity: MainActivity,
    private val busyState: MutableState<Boolean>,
    private val resultState: MutableState<List<CheckItem>>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = refreshWidgetStatus(activity, busyState, resultState)
}
