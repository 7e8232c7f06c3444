/*
 * Tests the settings tab: pairing by QR code, by one-time code and through the local debug form,
 * the one-tap check and its fix buttons, the notification-source modes per profile, the diagnostic
 * log, and switching or adding profiles. The pairing tests start a Relay on the port of the first
 * built-in relay URL and route the agent through it. close() unpairs, asks RelayClient to
 * reconnect so it drops its socket, stops the relay and evicts pooled connections, so the next
 * test can bind the same port. Results appear asynchronously, so each step waits for a status text
 * before the next one.
 */
package com.cj.companion

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.companion.ui.CompanionStore
import app.companion.ui.PcBridge
import app.companion.ui.RelayClient
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import java.net.URI
import java.time.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import stubs.Relay

/** The settings tab (设置) and the profile switcher, against the desktop-agent stand-in (and the relay stand-in on cj.relay.urls). */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest : ScreenTest(3) {
    /**
     * Set only by startRelay. When it is null, close() has no relay to stop.
     */
    var relay: Relay? = null

    /**
     * Takes the port from the first of CompanionStore.RELAY_URLS, so the app's built-in relay
     * address reaches this relay.
     */
    fun startRelay() = Relay.start(agent, URI(CompanionStore.RELAY_URLS.first()).port, Clock.systemUTC()).also { relay = it }

    @After fun close() {
        closeActivity()
        relay?.let {
            // Unpaired, the relay client drops its socket; the next relay listens on the same port.
            context.getSharedPreferences("cj_companion", 0).edit().clear().commit()
            RelayClient.reconnectNow(context)
            it.close()
            // Evicts pooled connections so none of them carry over to the next test's relay.
            PcBridge.client.connectionPool.evictAll()
        }
        // RelayClient.appContext is static, so it is reset to keep this test's context out of the
        // next test.
        RelayClient.appContext = null
    }

    /**
     * Finds a text field by its label among the nodes that accept text, then scrolls it into view.
     */
    fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label)).performScrollTo()

    @Test fun theScannedQrCodePairsThroughTheRelayAndTheCardsFollow() {
        val relay = startRelay()
        val activity = open()
        compose.onNodeWithText("在电脑上打开知安设置中心，扫描一次二维码。").assertExists()
        click("扫描电脑二维码")
        // The scanner must be launched for a result, so its answer comes back to this activity.
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, scan.intent.component!!.className)
        // Returns the relay's link as the scanned text, as a successful scan would.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, relay.link()))
        waitFor("已安全配对，正在连接电脑。")
        // Pairing stores the relay's room id.
        assertEquals(relay.roomId(), CompanionStore.getRelayRoom(context))
        compose.waitUntil(10_000) { RelayClient.connected }
        // The check asks the computer through the relay: Relay and WebSocket pass, the phone's grants and DeepSeek do not.
        click("一键检查")
        // Five items fail here, two fewer than the seven in theCheckListsEachItemAndItsFix, where
        // no relay runs and both connection items fail.
        waitFor("🟠 有 5 项需要处理")
        // Reopening reads the pairing again, so the connection card shows the encrypted relay
        // link.
        open()
        compose.onNodeWithText("已连接到 CJ Windows · Relay 加密连接").assertExists()
        compose.onNodeWithText("已使用内置加密 Relay；手机换网络后会自动重连。").assertExists()
    }

    @Test fun theOneTimeCodeFieldPairsWithTheCode() {
        val relay = startRelay()
        open()
        click("输入一次性配对码")
        val code = compose.onNode(hasSetTextAction())
        // A code prefix alone is refused as incomplete.
        code.performTextInput("ZA1.")
        click("使用一次性配对码连接")
        waitFor("配对码不完整，请从电脑重新复制一次性配对码。")
        code.performTextReplacement(relay.linkCode())
        click("使用一次性配对码连接")
        waitFor("已安全配对，正在连接电脑。")
        // After a successful pairing, the code field is emptied.
        assertEquals("", code.fetchSemanticsNode().config[SemanticsProperties.EditableText].text)
        // The same room again: nothing to pair.
        code.performTextInput(relay.link())
        click("使用一次性配对码连接")
        // Entering the link of the room already paired is recognised, and no new pairing is made.
        waitFor("已安全配对，无需再次使用配对码。")
    }

    @Test fun theLocalDebugFormPairsWithTheCodeAndShowsWhyItFailed() {
        // A first start: the form offers the address of the setting cj.server.url.
        context.getSharedPreferences("cj_companion", 0).edit().clear().commit()
        System.setProperty("cj.server.url", agent.baseUrl())
        // Cleared in finally, so the property never reaches other tests even if open() throws.
        try { open() } finally { System.clearProperty("cj.server.url") }
        click("开发者连接设置")
        compose.onNodeWithText("尚未配对。").assertExists()
        // Seven digits keep the connect button disabled, and the eighth digit typed next enables
        // it.
        field("本地 8 位配对码").performTextInput("0000000")
        compose.onNodeWithText("连接本地调试服务").assertIsNotEnabled()
        field("本地 8 位配对码").performTextInput("0")
        click("连接本地调试服务")
        // A wrong eight-digit code is refused by the agent with HTTP 403.
        waitFor("配对失败：403。")
        field("本地 8 位配对码").performTextReplacement(agent.pairingCode())
        click("连接本地调试服务")
        waitFor("\u5728\u7ebf\u3002")
        // A successful pairing saves the agent's base URL as the server.
        assertEquals(agent.baseUrl(), CompanionStore.getServer(context))
        // The code field was emptied: the next code is typed afresh.
        field("本地调试服务器地址").performTextReplacement("http://127.0.0.1:1")
        field("本地 8 位配对码").performTextInput("12345678")
        click("连接本地调试服务")
        // Nothing listens on port 1 of localhost, so the failure names ConnectException.
        waitFor("连接失败：ConnectException。")
    }

    /** The fix buttons of the failing items, in the order of the list. */
    fun fix(item: String) = compose.onAllNodesWithText("修复")[listOf("Relay", "WebSocket", "系统通知权限", "通知读取", "后台运行", "精确提醒", "Widget").indexOf(item)]
        .performScrollTo().performClick()

    @Test fun theCheckListsEachItemAndItsFix() {
        val activity = open()
        click("一键检查")
        // The stand-in reports no relay and DeepSeek unconfigured; the phone has granted nothing yet; a missing widget is optional.
        waitFor("🟠 有 7 项需要处理")
        // Each fix opens its own system settings page, and nextStartedActivity pops these starts
        // in order.
        fix("通知读取")
        assertEquals("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        fix("后台运行")
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", shadowOf(activity).nextStartedActivity.action)
        fix("精确提醒")
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", shadowOf(activity).nextStartedActivity.action)
        val widgets = AppWidgetManager.getInstance(activity)
        // Pin requests must be reported as supported for the widget fix to add a widget.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true)
        fix("Widget")
        // One ReplyWidget id after the fix shows that the pin request went through.
        assertEquals(1, widgets.getAppWidgetIds(ComponentName(activity, ReplyWidget::class.java)).size)
        click("查看原因")
        waitFor("请在电脑设置中心检查 API 配置和余额。")
        // A connection item restarts the service and clears the list for a new check.
        fix("WebSocket")
        waitFor("会重新建立手机的连接，保留已有配对。")
        compose.onNodeWithText("点一下检查电脑、连接和手机权限。").assertExists()
        // The fix for a connection item records a start of AgentService.
        assertEquals(AgentService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)
        // These four grants cover notifications, the notification listener, the battery exemption
        // and exact alarms, so three of the seven items still fail below.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val listener = ComponentName(activity, NotificationIngestService::class.java).flattenToString()
        Settings.Secure.putString(activity.contentResolver, "enabled_notification_listeners", listener)
        shadowOf(activity.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(activity.packageName, true)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        click("一键检查")
        waitFor("🟠 有 3 项需要处理")
        // Back from the system's settings, the permission card reads the grants again.
        controller!!.pause().resume()
        compose.onNodeWithText("\u901a\u77e5\u8bfb\u53d6\u5df2\u5f00\u542f").assertExists()
        compose.onNodeWithText("\u540e\u53f0\u8fd0\u884c\u5df2\u653e\u884c").assertExists()
        compose.onNodeWithText("\u7cbe\u786e\u63d0\u9192\u5df2\u6388\u6743").assertExists()
    }

    @Test fun appsWhoseNotificationsWereSeenGetAModeForEachProfile() {
        open()
        compose.onNodeWithText("通知出现后，来源会显示在这里。").assertExists()
        // Builds the listener service directly and delivers one notification to it, as the system
        // would.
        val service = Robolectric.buildService(NotificationIngestService::class.java).create().get()
        service.onNotificationPosted(
            StatusBarNotification("com.tencent.mm", "com.tencent.mm", 1, null, 0, 0, 0, Notification(), Process.myUserHandle(), 0L),
        )
        click("刷新通知来源")
        // Once a source has been seen, its package name appears on two nodes after the refresh.
        compose.onAllNodesWithText("com.tencent.mm").assertCountEquals(2)
        // Opens the picker from the current closed mode, then taps the option that stores
        // FULL_ANALYSIS.
        click("关闭")
        click("\u5168\u90e8\u5206\u6790")
        // The picker has closed once no node reads 关闭.
        compose.waitUntilRead(10_000) { compose.onAllNodesWithText("关闭").fetchSemanticsNodes().isEmpty() }
        assertEquals("FULL_ANALYSIS", CompanionStore.getPackageMode(context, "com.tencent.mm", "cj"))
        // Another profile keeps its own mode.
        compose.onNodeWithText("切换资料 ▾").performClick()
        waitFor("工作")
        compose.onNodeWithText("工作").performClick()
        // The other profile still shows the closed mode for the same package.
        compose.onNodeWithText("关闭").performScrollTo().assertExists()
    }

    @Test fun theLogShowsTheNewestTenLinesFirst() {
        open()
        (1..11).forEach { CompanionStore.appendDiagnosticLog(context, "记录 $it") }
        click("刷新")
        waitFor("记录 11", substring = true)
        val lines = compose.onAllNodesWithText("记录 ", substring = true).fetchSemanticsNodes()
        // Each shown line carries a prefix and two spaces before the text. substringAfter strips
        // the prefix so only the text is compared.
        assertEquals((11 downTo 2).map { "记录 $it" }, lines.map { it.config[SemanticsProperties.Text].single().text.substringAfter("  ") })
    }

    @Test fun profilesSwitchAndANewOneIsCreated() {
        open()
        compose.onNodeWithText("切换资料 ▾").performClick()
        waitFor("工作")
        compose.onNodeWithText("工作").performClick()
        // The avatar shows the first character of the current profile's name.
        compose.onNodeWithText("工").assertExists()
        assertEquals("work", CompanionStore.getProfileId(context))
        compose.onNodeWithText("切换资料 ▾").performClick()
        compose.onNodeWithText("＋ 添加家庭成员").performClick()
        compose.onNodeWithText("开始").assertIsNotEnabled()
        // A name that already exists makes the profile creation fail.
        compose.onNode(hasSetTextAction()).performTextInput("工作")
        compose.onNodeWithText("开始").performClick()
        waitFor("创建失败。请检查电脑连接，或确认名称没有重复。")
        compose.onNode(hasSetTextAction()).performTextReplacement("家人")
        compose.onNodeWithText("开始").performClick()
        // The new profile is expected to get id profile-3 and become the current profile.
        compose.waitUntil(10_000) { CompanionStore.getProfileId(context) == "profile-3" }
        compose.onNodeWithText("家").assertExists()
        compose.onNodeWithText("添加家庭资料").assertDoesNotExist()
    }
}
