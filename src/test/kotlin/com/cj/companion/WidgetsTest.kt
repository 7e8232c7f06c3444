/*
 * Checks the home-screen widgets against the tasks and approvals held by the agent. It uses
 * Robolectric's AppWidgetManager shadow to place each provider, read its views, resize it and tap
 * it. Widget wraps one placed widget id: reads go through the view the shadow holds, taps fire the
 * click PendingIntent and drain the main looper, and opens returns the next activity the
 * application started. The page extension reduces a started intent to class, page, task id and
 * draft, so each test compares one list. StatusWidgetTest starts its own agent and relay to test
 * pairing, and clears the app's preferences afterwards.
 */
package com.cj.companion

import android.app.AlarmManager
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.companion.ui.CompanionStore
import app.companion.ui.CompanionUi
import app.companion.ui.JarvisTask
import app.companion.ui.PairingUriHandler
import app.companion.ui.PcBridge
import app.companion.ui.PendingApproval
import app.companion.ui.PendingDecisionsFetcher
import app.companion.ui.RelayClient
import app.companion.ui.ReplyReceipt
import java.net.URI
import java.nio.file.Path
import java.time.Clock
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.DesktopAgent
import stubs.Relay

/** A widget placed on the home screen (Robolectric's AppWidgetManager): what it shows and what its taps start. */
private class Widget(val id: Int) {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so it always reaches the AppWidgetManager of the current test's application.
     */
    private val host get() = shadowOf(AppWidgetManager.getInstance(context))

    /**
     * The parameter is a view id and this.id is the widget id; the !! fails the test if the layout
     * lacks the view.
     */
    fun view(id: Int): View = host.getViewFor(this.id).findViewById(id)!!

    /**
     * Values come back in argument order, so a test compares them with a list aligned to the ids
     * it passed.
     */
    fun text(vararg ids: Int) = ids.map { (view(it) as TextView).text.toString() }

    /**
     * Only VISIBLE counts; GONE and INVISIBLE both read as false.
     */
    fun visible(vararg ids: Int) = ids.map { view(it).visibility == View.VISIBLE }

    /** The home screen's size change (the provider's onAppWidgetOptionsChanged). */
    fun resize(width: Int, height: Int) = AppWidgetManager.getInstance(context).updateAppWidgetOptions(
        id, Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, width); putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, height) },
    )

    /** A tap: the view's click PendingIntent is sent, and a broadcast reaches its receiver. */
    fun tap(id: Int) {
        view(id).performClick()
        // Idling the looper lets the broadcast's receiver, and any widget update it posts, run
        // before the test reads.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activity a tap starts. */
    fun opens(id: Int): Intent = tap(id).let { shadowOf(context as Application).nextStartedActivity }

    companion object {
        /**
         * ReplyWidget gets the reply layout and every other provider the summary layout.
         */
        fun place(provider: Class<out AppWidgetProvider>) = Widget(
            shadowOf(AppWidgetManager.getInstance(ApplicationProvider.getApplicationContext()))
                .createWidget(provider, if (provider == ReplyWidget::class.java) R.layout.widget_reply else R.layout.widget_summary),
        )
    }
}

/** Which page and task of MainActivity an intent opens, and the chat draft it carries. */
private fun Intent.page() = listOf(component!!.className, getIntExtra("open_page", -1), getStringExtra("task_id"), getStringExtra("widget_draft"))

/**
 * Runs on NotificationTest's agent and its helpers (call, newTask, showApproval, startedService,
 * start, waitFor, shown).
 */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest : NotificationTest() {
    // An empty rule; it only finds the activity that the first test builds by hand.
    @get:Rule val compose = createEmptyComposeRule()
    private val today = LocalDate.now()
    private val main = MainActivity::class.java.name
    // Title, primary and detail lines in that order, spread together with rows so one list covers
    // the whole card.
    private val summary = intArrayOf(R.id.widget_title, R.id.widget_primary, R.id.widget_detail)
    private val rows = intArrayOf(R.id.widget_task_row_1, R.id.widget_task_row_2, R.id.widget_task_row_3)
    // The three option buttons, then the custom one; visibility checks pass four booleans to
    // match.
    private val options = intArrayOf(R.id.widget_reply_option_1, R.id.widget_reply_option_2, R.id.widget_reply_option_3, R.id.widget_reply_custom)

    /** Tasks on the computer (due today at 23:50 and 23:55, tomorrow at 9:00), synced to the phone's cache. */
    private fun tasks(vararg titles: String) = titles.mapIndexed { i, title ->
        newTask(title, listOf(today.atTime(23, 50), today.plusDays(1).atTime(9, 0), today.atTime(23, 55))[i % 3].toString())
    }.also { call { PcBridge.checkConnection(context) } }

    @Test fun theNextTaskWidgetShowsTheFirstOpenTaskAndOpensItOrTheChatAboutIt() {
        val widget = Widget.place(NextActionWidget::class.java)
        assertEquals(listOf("下一件事", "暂时没有待办"), widget.text(R.id.widget_title, R.id.widget_primary))
        // Destructuring keeps only the first id from the list that tasks returns.
        val (rent) = tasks("交房租", "买菜")
        // 交房租 (i=0) is due today at 23:50 and 买菜 (i=1) tomorrow at 9:00; take(5) compares only the
        // first five values.
        assertEquals(listOf("下一件事", "今天 23:50", "点开任务查看详情", "今天 23:50  交房租", "明天 09:00  买菜"), widget.text(*summary, *rows).take(5))
        assertEquals(listOf(true, true, true, true), widget.visible(R.id.widget_actions, R.id.widget_action_complete, R.id.widget_action_chat, R.id.widget_action_hour))
        // The row carries the task id and an empty draft, while the root carries only the id; page
        // 2 is the tasks tab.
        assertEquals(listOf(main, 2, rent, ""), widget.opens(R.id.widget_task_row_1).page())
        assertEquals(listOf(main, 2, rent, null), widget.opens(R.id.widget_root).page())
        val chat = widget.opens(R.id.widget_action_chat)
        // The chat action opens page 1 with an empty task id and a draft that names the task.
        assertEquals(listOf(main, 1, "", "帮我安排：交房租"), chat.page())
        // Offline, so that the app's loads end at once and redraw no widget in the next test.
        agent.close()
        // Building the activity from the chat intent must put the draft into the chat field.
        val activity = Robolectric.buildActivity(MainActivity::class.java, chat).setup()
        compose.onNodeWithText("帮我安排：交房租").assertExists()
        activity.pause().stop().destroy()
    }

    @Test fun itsDoneButtonCompletesTheTaskOnTheComputerAndItsHourButtonSnoozesIt() {
        val (rent) = tasks("交房租", "买菜")
        val widget = Widget.place(NextActionWidget::class.java)
        widget.tap(R.id.widget_action_hour)
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // The snooze alarm is found by its data URI: profile, task id and "snooze" joined by
        // percent-encoded colons.
        val snooze = alarms.single { it.operation?.intent()?.data.toString() == "cj://reminder/cj%3A$rent%3Asnooze" }
        // One hour ahead, less up to 10 s spent between scheduling and this check.
        assertTrue(snooze.triggerAtTime - System.currentTimeMillis() in 3_590_000L..3_600_000L)
        widget.tap(R.id.widget_action_complete)
        // The result notification's id is the hash of this key; it appears only after the agent
        // answers.
        waitFor("the result") { shown("widget:complete:$rent".hashCode()) != null }
        assertEquals("✅ 任务已完成", shown("widget:complete:$rent".hashCode())!!.title())
        // The widget has redrawn, and 买菜 is now the first task.
        assertEquals(listOf("明天 09:00", "明天 09:00  买菜"), widget.text(R.id.widget_primary, R.id.widget_task_row_1))
        assertEquals("DONE", call { PcBridge.checkConnection(context) }.single { it.id == rent }.status)
    }

    @Test fun theTodayWidgetCountsAndListsOnlyTodaysTasks() {
        val (rent) = tasks("交房租", "买菜", "取快递")
        val widget = Widget.place(TodayTasksWidget::class.java)
        // Of the three tasks, 交房租 (23:50) and 取快递 (i=2, 23:55) are due today, listed by time; 买菜
        // is tomorrow and is left out.
        assertEquals(listOf("今日待办", "今天 2 件", "先安心做好手头的事。", "今天 23:50  交房租", "今天 23:55  取快递"), widget.text(*summary, *rows).take(5))
        // Two rows leave the third hidden, and this widget shows no action bar.
        assertEquals(listOf(false, false), widget.visible(R.id.widget_task_row_3, R.id.widget_actions))
        assertEquals(listOf(main, 2, rent, null), widget.opens(R.id.widget_root).page())
    }

    @Test fun theQuickWidgetOpensTheChatOrTheTasks() {
        val widget = Widget.place(QuickActionsWidget::class.java)
        // The quick widget reuses the complete and chat buttons as its new-task and ask buttons.
        assertEquals(listOf("知安快捷入口", "和知安聊天 · 新建任务", "点击打开应用", "新任务", "问知安"),
            widget.text(*summary, R.id.widget_action_complete, R.id.widget_action_chat))
        assertEquals(listOf(true, false, false), widget.visible(R.id.widget_actions, R.id.widget_action_hour, R.id.widget_task_row_1))
        assertEquals(listOf(main, 2, "", ""), widget.opens(R.id.widget_action_complete).page())
        assertEquals(listOf(main, 1, "", ""), widget.opens(R.id.widget_action_chat).page())
        assertEquals(listOf(main, 1, "", null), widget.opens(R.id.widget_root).page())
    }

    @Test fun theReplyWidgetShowsTheWaitingMessageAndSendsAnOptionThroughTheService() {
        val widget = Widget.place(ReplyWidget::class.java)
        assertEquals(listOf("暂时没有待回复消息", "有新消息时，候选回复会显示在这里。"), widget.text(R.id.widget_reply_title, R.id.widget_reply_preview))
        // With nothing waiting, the status line opens the tasks page with no task id.
        assertEquals(listOf(main, 2, null, null), widget.opens(R.id.widget_reply_status).page())
        showApproval("appr-1001")
        assertEquals(listOf("回复 妈妈", "周六回家吃饭吗？我准备包饺子。", "回，周六中午到", "这周回不去，下周吧"),
            widget.text(R.id.widget_reply_title, R.id.widget_reply_preview, R.id.widget_reply_option_1, R.id.widget_reply_option_2))
        // The approval has two options, so option 3 and the custom button stay hidden.
        assertEquals(listOf(true, true, false, false), widget.visible(*options))
        val approval = widget.opens(R.id.widget_reply_status)
        assertEquals(ApprovalActivity::class.java.name, approval.component!!.className)
        assertEquals("appr-1001", JSONObject(approval.getStringExtra("approval_json")!!).getString("approval_id"))
        widget.tap(R.id.widget_reply_option_2)
        // The tap starts a service instead of sending directly; option_index 1 is zero-based,
        // which is the second option.
        val send = startedService()!!
        val payload = JSONObject(send.getStringExtra("action_payload")!!)
        assertEquals(listOf("select", 1, "这周回不去，下周吧"), listOf(payload["action"], payload["option_index"], payload["selected_text"]))
        start(send, connect = false)
        waitFor("the receipt") { widget.text(R.id.widget_reply_preview) == listOf("✅ 微信已确认发送") }
        assertEquals(listOf(false, false, false, false), widget.visible(*options))
        // The answered approval is no longer pending on the agent.
        assertTrue(call { PcBridge.request<List<PendingApproval>>(PendingDecisionsFetcher(context, null)) }.none { it.approvalId == "appr-1001" })
    }

    @Test fun rowsActionsAndLinesFollowTheWidgetSize() {
        tasks("交房租", "买菜", "取快递", "缴网费")
        val today = Widget.place(TodayTasksWidget::class.java)
        val next = Widget.place(NextActionWidget::class.java)
        // The four titles give three tasks today (i=0, 2, 3). At 300×260 all three rows show; at
        // 250 wide only two show, and the detail counts the rest: 3 − 2 = 1.
        today.resize(300, 260)
        assertEquals(listOf(true, true, true), today.visible(*rows))
        today.resize(250, 260)
        assertEquals(listOf(true, true, false), today.visible(*rows))
        assertEquals(listOf("今天 3 件", "还有 1 件"), today.text(R.id.widget_primary, R.id.widget_detail))
        // At 150 high only one row remains and the detail line goes; at 100 high the title goes
        // too.
        today.resize(300, 150)
        assertEquals(listOf(true, false, false, false), today.visible(*rows, R.id.widget_detail))
        today.resize(300, 100)
        assertEquals(listOf(false, true), today.visible(R.id.widget_title, R.id.widget_task_row_1))
        // At 165 high the actions show without the hour button; at 155 the whole action bar hides.
        next.resize(300, 165)
        assertEquals(listOf(true, true, false), next.visible(R.id.widget_actions, R.id.widget_action_complete, R.id.widget_action_hour))
        next.resize(300, 155)
        assertEquals(listOf(false, true), next.visible(R.id.widget_actions, R.id.widget_title))
    }

    @Test fun doneAndDismissedTasksAreNeverShownOrCounted() {
        fun task(id: String, status: String) = JarvisTask(id, "任务 $id", status, today.atTime(23, 50).toString(), "", "", "")
        // Saved directly to the cache: of the three, only IN_PROGRESS counts as open.
        CompanionStore.saveCachedTasks(context, listOf(task("1", "DONE"), task("2", "DISMISSED"), task("3", "IN_PROGRESS")), "cj")
        val next = Widget.place(NextActionWidget::class.java)
        val today = Widget.place(TodayTasksWidget::class.java)
        val status = Widget.place(JarvisStatusWidget::class.java)
        assertEquals(listOf("今天 23:50  任务 3", "今天 23:50  任务 3"), next.text(R.id.widget_task_row_1) + today.text(R.id.widget_task_row_1))
        assertEquals(listOf(false, false), next.visible(R.id.widget_task_row_2) + today.visible(R.id.widget_task_row_2))
        assertEquals(listOf("今天 1 件", "待办 1 件 · 手机缓存"), today.text(R.id.widget_primary) + status.text(R.id.widget_detail))
        CompanionStore.saveCachedTasks(context, listOf(task("3", "DONE")), "cj")
        // refreshWidgets redraws every placed widget from the new cache.
        CompanionUi.refreshWidgets(context)
        assertEquals(listOf("暂时没有待办", "今天 0 件"), next.text(R.id.widget_primary) + today.text(R.id.widget_primary))
        assertEquals(listOf(false, false), next.visible(R.id.widget_task_row_1, R.id.widget_actions))
    }

    @Test fun theReplyButtonsHideOnceAFinalReceiptExistsAndNeedHeight() {
        showApproval("appr-1001")
        val widget = Widget.place(ReplyWidget::class.java)
        // At 150 high there is room for one option only.
        widget.resize(250, 150)
        assertEquals(listOf(true, false), widget.visible(R.id.widget_reply_option_1, R.id.widget_reply_option_2))
        widget.resize(250, 260)
        // FAILED and LATER keep the options; NO_REPLY and UNCONFIRMED hide them.
        for ((status, shown) in listOf("FAILED" to true, "LATER" to true, "NO_REPLY" to false, "UNCONFIRMED" to false)) {
            CompanionStore.saveReplyReceipts(context, listOf(ReplyReceipt("r", "appr-1001", status, "妈妈", "")), "cj")
            CompanionUi.refreshWidgets(context)
            // The status is the assertion message, so a failure names the receipt.
            assertEquals(status, listOf(shown, shown), widget.visible(R.id.widget_reply_option_1, R.id.widget_reply_option_2))
            assertEquals(ReplyReceipt("r", "appr-1001", status, "妈妈", "").statusLabel(), widget.text(R.id.widget_reply_preview).single())
        }
    }
}

/** The status widget, paired through the relay stand-in (on the fixed address of cj.relay.urls) as RelayTest is. */
@RunWith(RobolectricTestRunner::class)
class StatusWidgetTest {
    val context: Context = ApplicationProvider.getApplicationContext()
    lateinit var agent: DesktopAgent
    lateinit var relay: Relay

    @Before fun start() {
        // A fresh agent from the seed file, with the relay on the port of the first relay URL the
        // app knows, so the app reaches it without setup.
        agent = DesktopAgent.start(Path.of("stubs/seed.json"))
        relay = Relay.start(agent, URI(CompanionStore.RELAY_URLS.first()).port, Clock.systemUTC())
    }

    @After fun stop() {
        // Clears the app's preferences so that pairing does not carry into the next test.
        context.getSharedPreferences("cj_companion", 0).edit().clear().commit()
        RelayClient.reconnectNow(context)
        RelayClient.appContext = null
        relay.close()
        agent.close()
        // Evicts pooled connections to the closed servers, so the next test never reuses one.
        PcBridge.client.connectionPool.evictAll()
    }

    @Test fun showsTheRelayConnectionAndTheOpenTasksAndOpensTheSettings() {
        val widget = Widget.place(JarvisStatusWidget::class.java)
        val lines = intArrayOf(R.id.widget_title, R.id.widget_primary, R.id.widget_detail)
        // Before pairing, the widget shows the disconnected line and no cached tasks.
        assertEquals(listOf("知安 · CJ Agent", "暂时未连接 · 自动恢复中", "待办 0 件 · 手机缓存"), widget.text(*lines))
        runBlocking {
            // Pairs through the relay link, adds one task and syncs, which gives the one cached
            // task below.
            PcBridge.request<String>(PairingUriHandler(context, relay.link(), null))
            PcBridge.sendQuickInput(context, "写周报")
            PcBridge.checkConnection(context)
        }
        assertEquals(listOf("知安 · CJ Agent", "安全中继已连接", "待办 1 件 · 手机缓存"), widget.text(*lines))
        assertEquals(listOf(false, false), widget.visible(R.id.widget_task_row_1, R.id.widget_actions))
        // The root opens page 3 with an empty task id.
        assertEquals(listOf(MainActivity::class.java.name, 3, "", null), widget.opens(R.id.widget_root).page())
    }
}
