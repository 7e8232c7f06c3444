/*
 * Drives the home tab of MainActivity under Robolectric against the paired agent server and checks
 * what each card shows. Each test first shapes state, with tasks through newTask, replies through
 * PcBridge and cached health through CompanionStore. It then opens the activity with open() from
 * ScreenTest and polls with waitFor, because the cards fill in after the activity starts. A test
 * may call open() a second time after closing the agent, which starts a fresh activity on the
 * offline path. top() compares vertical positions, so layout is checked as well as text.
 */
package com.cj.companion

import android.app.Application
import android.appwidget.AppWidgetManager
import android.widget.TextView
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import app.companion.ui.CompanionStore
import app.companion.ui.HealthState
import app.companion.ui.PcBridge
import app.companion.ui.PendingApproval
import app.companion.ui.PendingDecisionsFetcher
import app.companion.ui.RelayClient
import java.net.ServerSocket
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home tab (今天), paired with the desktop-agent stand-in: each card as the user sees it, then the rules under them. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest : ScreenTest(0) {
    /**
     * Reads the y offset, in root coordinates, of the one node with exactly this text. It fails if
     * no node or several nodes match, so callers must pass unique labels.
     */
    fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().positionInRoot.y

    /**
     * Lists the approvals the agent still waits on, using PcBridge.request with a
     * PendingDecisionsFetcher whose second argument is null, run through call.
     */
    fun pending() = call { PcBridge.request<List<PendingApproval>>(PendingDecisionsFetcher(context, null)) }

    @Test fun theConnectionCardShowsTheComputersHealth() {
        open()
        // The health check runs after the activity starts, so the test waits for the connected
        // headline before reading the rest of the card.
        waitFor("电脑已连接")
        compose.onNodeWithText("知安正帮你同步消息与待办。").assertExists()
        compose.onNodeWithText("今日 AI 预算  ¥0.00 / ¥1.00").assertExists()
    }

    @Test fun theChipKeepsTheConnectionInTheBackgroundOrTriesToConnect() {
        val activity = open()
        waitFor("后台保持连接")
        // Drops any activity started while opening, so the next recorded start is the one the
        // chip's click made.
        shadowOf(activity).clearNextStartedActivities()
        click("后台保持连接")
        // The click's effect lands later, so this polls for up to 5 s until an activity start is
        // recorded.
        compose.waitUntil(5_000) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", shadowOf(activity).nextStartedActivity.action)
        // With the agent closed, the next open finds the computer offline, and the chip's action
        // switches to starting AgentService.
        agent.close()
        open()
        waitFor("尝试连接")
        shadowOf(context as Application).clearStartedServices()
        click("尝试连接")
        compose.waitUntil(5_000) { shadowOf(context as Application).peekNextStartedService() != null }
        assertEquals(AgentService::class.java.name, shadowOf(context as Application).nextStartedService.component!!.className)
    }

    @Test fun theBriefShowsTheMorningOrTheEvening() {
        // A task due at 23:59 today counts as due today in the morning brief, which gives the "1
        // 项" below.
        newTask("交房租", LocalDate.now().atTime(23, 59).toString())
        open()
        // The morning line counts 1 task due today and the 3 waiting messages the test expects
        // from the agent's seed.
        waitFor("早上好：今天到期 1 项，待回复消息 3 条。\n• 交房租", substring = true)
        click("晚间回顾")
        waitFor("晚上好：今天完成 0 项，明天到期 0 项。", substring = true)
    }

    @Test fun theReplyReceiptsCardListsTheRepliesAndRefreshes() {
        val messages = pending()
        // Answering the first waiting message with option 0 gives a sent receipt before the home
        // opens.
        call { PcBridge.sendAction(context, messages[0], "select", 0, null) }
        open()
        waitFor("✅ 微信已确认发送  妈妈")
        // This action happens while the home is already open, so its receipt appears only after
        // the refresh button is tapped.
        call { PcBridge.sendAction(context, messages[1], "no_reply", null, null) }
        click("刷新")
        waitFor("✅ 已标记不回复  房东王先生")
    }

    @Test fun theNextTaskCardShowsTheFirstOpenTask() {
        newTask("交房租")
        newTask("写周报")
        // Sends a reply for the first item that checkConnection returns. After this, the card is
        // expected to move from the first task to the second.
        call { PcBridge.sendReply(context, PcBridge.checkConnection(context).first()) }
        open()
        waitFor("下一件事")
        // The card first shows the cached list (both open), then the refreshed one.
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithText("下一件事").onParent().onChildAt(1).assertTextEquals("写周报") }.isSuccess }
    }

    @Test fun recentEventsShowTheFourNewest() {
        // After the three messages of the seed come three tasks.
        for (title in listOf("一号任务", "二号任务", "三号任务")) newTask(title)
        open()
        waitFor("三号任务")
        for (title in listOf("三号任务", "二号任务", "小李")) compose.onNodeWithText(title).assertExists()
        // The four newest events are the three tasks and 小李, so the older seed message from 房东王先生
        // must be absent.
        assertTrue(compose.onAllNodesWithText("房东王先生").fetchSemanticsNodes().isEmpty())
    }

    @Test fun theStatusGridShowsEachTitleAboveItsValueInTwoColumnsOnAPhone() {
        open()
        waitFor("已连接")
        // Each status title must sit above its value.
        for ((title, value) in listOf("Windows" to "在线", "微信" to "已连接", "DeepSeek" to "未配置", "待处理" to "3")) {
            assertTrue(title, top(title) < top(value))
        }
        // The first two titles share a row and the third sits lower, which means two columns at
        // phone width.
        assertEquals(top("Windows"), top("微信"))
        assertTrue(top("微信") < top("DeepSeek"))
    }

    @Test fun aChangedConnectionRefreshesTheHomeAndTheWidgets() {
        // Creates a NextActionWidget instance in the shadow manager, so its views can be read back
        // after the refresh.
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val widget = widgets.createWidget(NextActionWidget::class.java, R.layout.widget_summary)
        open()
        waitFor("电脑已连接")
        newTask("交房租")
        try {
            // Setting the relay's connected flag is the change the home reacts to. RelayClient is
            // referenced statically, so finally resets the flag to keep it from carrying into
            // later tests.
            RelayClient.connectedType.value = true
            waitFor("交房租")
        } finally {
            RelayClient.connectedType.value = false
        }
        // The widget's first task row is expected to end with the new task once the widgets
        // refresh.
        val row = widgets.getViewFor(widget).findViewById<TextView>(R.id.widget_task_row_1)!!
        compose.waitUntil(5_000) { row.text.endsWith("交房租") }
    }

    // ---- the rules under the cards ----

    @Test fun theCachedStateShowsWhileTheCheckRunsThenItsOutcome() {
        // Seeds a cached health with 7 pending items, so the screen has values to show before the
        // live check ends.
        CompanionStore.saveHealthStatus(context, HealthState(false, "已连接", "已配置", 7, "¥0.50 / ¥1.00"))
        // ServerSocket(0) binds a free port but does not answer, so the connection check hangs and
        // the cached state stays on screen.
        ServerSocket(0).use { silent ->
            CompanionStore.saveServerConfig(context, "http://127.0.0.1:${silent.localPort}", "token", "device")
            open()
            waitFor("正在检查连接")
            compose.onNodeWithText("7").assertExists()
            // Accepting and closing the connection makes the check fail, and the offline state
            // with 0 pending then replaces the cache.
            silent.accept().close()
        }
        waitFor("电脑暂未连接")
        compose.onNodeWithText("连接暂时中断，正在自动恢复。已保存的资料会保留。").assertExists()
        compose.onNodeWithText("0").assertExists()
    }

    @Test fun offlineTheCachedTasksAndReceiptsStay() {
        newTask("交房租")
        call { PcBridge.sendAction(context, pending()[0], "select", 0, null) }
        open()
        waitFor("✅ 微信已确认发送  妈妈")
        // After the agent closes, the reopened home must still show the cached task and receipt.
        agent.close()
        open()
        waitFor("电脑暂未连接")
        compose.onNodeWithText("交房租").assertExists()
        compose.onNodeWithText("✅ 微信已确认发送  妈妈").assertExists()
    }

    @Test fun theBriefSaysWhenTheComputerRefusesOrIsOffline() {
        // The agent does not accept this token, so the brief request is refused. Closing the agent
        // afterwards gives the offline message instead.
        CompanionStore.saveServerConfig(context, agent.baseUrl(), "not-paired", "device")
        open()
        waitFor("暂时无法生成简报。")
        agent.close()
        open()
        waitFor("\u7535\u8111\u79bb\u7ebf\uff1b\u8bf7\u8fde\u63a5\u540e\u5237\u65b0\u7b80\u62a5\u3002")
    }

    @Test fun theLatestEventsComeFromTheLastPage() {
        // 201 tasks make the events span more than one page, so the home must read the last page
        // to reach the newest.
        call { repeat(201) { PcBridge.sendQuickInput(context, "任务${it + 1}") } }
        open()
        waitFor("任务201")
        // With four events shown, tasks 198 to 201 appear and task 197 does not.
        compose.onNodeWithText("任务198").assertExists()
        assertTrue(compose.onAllNodesWithText("任务197").fetchSemanticsNodes().isEmpty())
    }

    /**
     * At 900dp wide, the four status cells share one row, so the first and last cells have equal
     * tops.
     */
    @Test @Config(qualifiers = "w900dp-h700dp")
    fun aWideScreenShowsTheGridInOneRow() {
        open()
        waitFor("已连接")
        assertEquals(top("Windows"), top("待处理"))
    }
}
