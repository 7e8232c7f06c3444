package com.cj.companion

import android.Manifest
import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.companion.ui.AgentTest
import app.companion.ui.CompanionStore
import app.companion.ui.RelayClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The settings tab (设置) and the profile switcher, against the desktop-agent stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest : AgentTest() {
    @get:Rule val compose = createEmptyComposeRule()

    fun start() = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java).putExtra("open_page", 3)).setup()

    fun open(): MainActivity = start().get()

    fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label)).performScrollTo()

    @Test fun theLocalDebugFormPairsWithTheCodeAndShowsWhyItFailed() {
        // A first start: the form offers the address of the setting cj.server.url.
        context.getSharedPreferences("cj_companion", 0).edit().clear().commit()
        System.setProperty("cj.server.url", agent.baseUrl())
        try { open() } finally { System.clearProperty("cj.server.url") }
        click("开发者连接设置")
        compose.onNodeWithText("尚未配对。").assertExists()
        field("本地 8 位配对码").performTextInput("0000000")
        compose.onNodeWithText("连接本地调试服务").assertIsNotEnabled()
        field("本地 8 位配对码").performTextInput("0")
        click("连接本地调试服务")
        waitFor("配对失败：403。")
        field("本地 8 位配对码").performTextReplacement(agent.pairingCode())
        click("连接本地调试服务")
        waitFor("\u5728\u7ebf\u3002")
        assertEquals(agent.baseUrl(), CompanionStore.getServer(context))
        field("本地调试服务器地址").performTextReplacement("http://127.0.0.1:1")
        field("本地 8 位配对码").performTextInput("12345678")
        click("连接本地调试服务")
        waitFor("连接失败：ConnectException。")
    }

    /** The fix buttons of the failing items, in the order of the list. */
    fun fix(item: String) = compose.onAllNodesWithText("修复")[listOf("Relay", "WebSocket", "系统通知权限", "通知读取", "后台运行", "精确提醒", "Widget").indexOf(item)]
        .performScrollTo().performClick()

    @Test fun theCheckListsEachItemAndItsFix() {
        val controller = start()
        val activity = controller.get()
        click("一键检查")
        // The stand-in reports no relay and DeepSeek unconfigured; the phone has granted nothing yet.
        waitFor("🟠 有 7 项需要处理")
        fix("通知读取")
        assertEquals("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        fix("后台运行")
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", shadowOf(activity).nextStartedActivity.action)
        fix("精确提醒")
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", shadowOf(activity).nextStartedActivity.action)
        click("查看原因")
        waitFor("请在电脑设置中心检查 API 配置和余额。")
        // A connection item restarts the service and clears the list for a new check.
        fix("WebSocket")
        waitFor("会重新建立手机的连接，保留已有配对。")
        compose.onNodeWithText("点一下检查电脑、连接和手机权限。").assertExists()
        assertEquals(AgentService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)
        RelayClient.appContext = null
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Settings.Secure.putString(
            activity.contentResolver, "enabled_notification_listeners",
            ComponentName(activity, NotificationIngestService::class.java).flattenToString(),
        )
        shadowOf(activity.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(activity.packageName, true)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        click("一键检查")
        waitFor("🟠 有 3 项需要处理")
        // Back from the system's settings, the permission card reads the grants again.
        controller.pause().resume()
        compose.onNodeWithText("\u901a\u77e5\u8bfb\u53d6\u5df2\u5f00\u542f").assertExists()
        compose.onNodeWithText("\u540e\u53f0\u8fd0\u884c\u5df2\u653e\u884c").assertExists()
        compose.onNodeWithText("\u7cbe\u786e\u63d0\u9192\u5df2\u6388\u6743").assertExists()
    }

    @Test fun appsWhoseNotificationsWereSeenGetAModeEach() {
        val service = Robolectric.buildService(NotificationIngestService::class.java).create().get()
        service.onNotificationPosted(
            StatusBarNotification("com.tencent.mm", "com.tencent.mm", 1, null, 0, 0, 0, Notification(), Process.myUserHandle(), 0L),
        )
        open()
        click("刷新通知来源")
        waitFor("com.tencent.mm")
        click("仅重要")
        click("\u5168\u90e8\u5206\u6790")
        waitFor("全部分析")
        assertEquals("FULL_ANALYSIS", CompanionStore.getPackageMode(context, "com.tencent.mm", "cj"))
    }

    @Test fun theLogShowsTheNewestLinesFirst() {
        open()
        CompanionStore.appendDiagnosticLog(context, "第一条")
        CompanionStore.appendDiagnosticLog(context, "第二条")
        click("刷新")
        waitFor("第二条")
        val lines = compose.onAllNodesWithText("条", substring = true).fetchSemanticsNodes()
        assertEquals(listOf("第二条", "第一条"), lines.map { it.config[SemanticsProperties.Text].single().text.takeLast(3) })
    }

    @Test fun profilesSwitchAndANewOneIsCreated() {
        open()
        compose.onNodeWithText("切换资料 ▾").performClick()
        waitFor("工作")
        compose.onNodeWithText("工作").performClick()
        compose.onNodeWithText("工").assertExists()
        assertEquals("work", CompanionStore.getProfileId(context))
        compose.onNodeWithText("切换资料 ▾").performClick()
        compose.onNodeWithText("＋ 添加家庭成员").performClick()
        compose.onNodeWithText("开始").assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextInput("工作")
        compose.onNodeWithText("开始").performClick()
        waitFor("创建失败。请检查电脑连接，或确认名称没有重复。")
        compose.onNode(hasSetTextAction()).performTextReplacement("家人")
        compose.onNodeWithText("开始").performClick()
        compose.waitUntil(10_000) { CompanionStore.getProfileId(context) == "profile-3" }
        compose.onNodeWithText("家").assertExists()
        compose.onNodeWithText("添加家庭资料").assertDoesNotExist()
    }
}
