package com.cj.companion

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import app.companion.ui.AgentTest
import app.companion.ui.CompanionStore
import app.companion.ui.JarvisTask
import app.companion.ui.PcBridge
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tasks tab (待办) against the desktop-agent stand-in, as the user works it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TasksScreenTest : AgentTest() {
    @get:Rule val compose = createEmptyComposeRule()

    /** The stand-in's time, shifted by [shift] from the phone's. */
    class ShiftClock(var shift: Duration = Duration.ZERO) : Clock() {
        override fun instant(): Instant = Instant.now().plus(shift)
        override fun getZone(): ZoneId = ZoneId.systemDefault()
        override fun withZone(zone: ZoneId) = this
    }

    override val clock = ShiftClock()
    private val tomorrow6pm = LocalDate.now().plusDays(1).atTime(18, 0).toString()
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))

    private fun start(extras: Intent.() -> Unit = {}) =
        Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java).putExtra("open_page", 2).apply(extras)).setup()

    /**
     * Lets the screen run frame by frame (the stand-in answers on other threads) while [until] is false. The
     * frames are driven by hand: a dialog holding a text field never lets Compose's idle wait settle here.
     */
    private fun run(rounds: Int = 200, until: () -> Boolean = { false }): Boolean {
        compose.mainClock.autoAdvance = false
        repeat(rounds) {
            repeat(3) {
                compose.mainClock.advanceTimeByFrame()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            }
            if (until()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Runs the screen until [text] shows outside the text fields. */
    private fun waitFor(text: String) {
        if (run { compose.onAllNodes(hasText(text, substring = true) and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }) return
        throw AssertionError("\"$text\" never showed:\n" + compose.onAllNodes(isRoot())[0].printToString())
    }

    private fun click(text: String) = compose.onAllNodes(hasText(text))[0].performClick()

    /** Minutes and seconds left on the focus card. */
    private fun countdown(): Int = compose.onAllNodes(hasText(":", substring = true)).fetchSemanticsNodes()
        .map { it.config[androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString() }
        .single { Regex("\\d\\d:\\d\\d").matches(it) }.split(":").let { it[0].toInt() * 60 + it[1].toInt() }

    @Test fun listsTasksWithStatusAndDueTimeAndKeepsThemOffline() {
        newTask("交房租", tomorrow6pm)
        val done = newTask("买牛奶")
        call { PcBridge.sendReply(context, JarvisTask(done, "买牛奶", "TODO", null, "", "", "")) }
        val first = start()
        waitFor("交房租")
        compose.onNodeWithText("待办 · 明天 18:00", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("已完成 · 未设时间", useUnmergedTree = true).assertExists()
        // A done task has no buttons: one row of 专注 / 完成 is left.
        assertEquals(1, compose.onAllNodes(hasText("专注")).fetchSemanticsNodes().size)
        first.pause().stop().destroy()
        agent.close()
        start()
        waitFor("交房租")
        compose.onNodeWithText("待办 · 明天 18:00", useUnmergedTree = true).assertExists()
    }

    @Test fun addsATaskFromTheField() {
        start()
        waitFor("还没有待办")
        compose.onNode(hasSetTextAction()).performTextInput("明天下午八点拿快递")
        click("加入待办")
        waitFor("明天下午八点拿快递")
        compose.onNode(hasSetTextAction()).assert(!hasText("明天下午八点拿快递"))
        assertEquals("明天下午八点拿快递", call { PcBridge.checkConnection(context) }.single().title)
    }

    @Test fun opensTheTaskOfTheIntentOnlyForTheCurrentProfile() {
        val id = newTask("交房租", tomorrow6pm)
        start { putExtra("task_id", id).putExtra("profile_id", "work") }
        waitFor("交房租")
        assertEquals(0, compose.onAllNodes(hasText("一小时后提醒我")).fetchSemanticsNodes().size)
        start { putExtra("task_id", id).putExtra("profile_id", "cj") }
        waitFor("一小时后提醒我")
    }

    @Test fun theTaskDialogShowsItsSourceAndSetsAReminderInAnHour() {
        // A task the computer made from a WeChat message (the stand-in makes none), from the cache while offline.
        val source = "房东王先生：这个月的房租请在25号前转账，谢谢。"
        CompanionStore.saveCachedTasks(context, listOf(JarvisTask("task-9", "交房租", "TODO", null, source, "", "")), "cj")
        agent.close()
        start()
        waitFor("交房租")
        compose.onAllNodes(hasText("交房租"))[0].performClick()
        waitFor(source)
        click("一小时后提醒我")
        waitFor("\u2705")
        assertEquals(0, compose.onAllNodes(hasText("一小时后提醒我")).fetchSemanticsNodes().size)
        val alarm = alarms.scheduledAlarms.single()
        val inAnHour = System.currentTimeMillis() + 3_600_000
        assertTrue(alarm.triggerAtTime in inAnHour - 10_000..inAnHour)
        assertEquals("task-9", shadowOf(alarm.operation).savedIntent.getStringExtra("task_id"))
    }

    @Test fun theRowsDoneButtonCompletesTheTask() {
        newTask("交房租")
        start()
        waitFor("交房租")
        click("完成")
        waitFor("已完成 · 未设时间")
        assertEquals("DONE", call { PcBridge.checkConnection(context) }.single().status)
    }

    @Test fun theStartDialogTakesAPresetOrTypedMinutes() {
        newTask("交房租")
        start()
        waitFor("交房租")
        click("专注")
        waitFor("开始专注 · 交房租")
        click("45 分钟")
        run(rounds = 2)
        compose.onNode(hasSetTextAction() and hasText("45")).performTextReplacement("abc")
        compose.onNodeWithText("开始").assertIsNotEnabled()
        compose.onNode(hasSetTextAction() and hasText("自定义分钟", substring = true)).performTextReplacement("30")
        click("开始")
        waitFor("正在专注 · 交房租")
        assertEquals(30, call { PcBridge.request<app.companion.ui.FocusSession?>(app.companion.ui.FocusFetchAction(context, null)) }!!.targetMinutes)
        compose.onNodeWithText("进行中", substring = true, useUnmergedTree = true).assertExists()
    }

    @Test fun theFocusCardCountsDownPausesAndResumes() {
        val id = newTask("交房租")
        // The session started ten minutes ago; from then on the stand-in keeps the phone's time.
        clock.shift = Duration.ofMinutes(-10)
        call { PcBridge.startFocus(context, id, 25) }
        clock.shift = Duration.ZERO
        start()
        waitFor("正在专注 · 交房租")
        assertTrue(countdown() in 14 * 60..15 * 60)
        click("暂停")
        waitFor("已暂停，随时可以继续。")
        assertTrue(countdown() in 14 * 60..15 * 60)
        click("继续")
        waitFor("先把这一件事做好。")
        assertTrue(countdown() in 14 * 60..15 * 60)
    }

    @Test fun endingTheSessionAsksToMarkTheTaskDone() {
        val id = newTask("交房租")
        call { PcBridge.startFocus(context, id, 25) }
        start()
        waitFor("正在专注 · 交房租")
        click("结束专注")
        waitFor("要把“交房租”标记为完成吗？")
        assertEquals(0, compose.onAllNodes(hasText("正在专注", substring = true)).fetchSemanticsNodes().size)
        click("标记完成")
        waitFor("已完成 · 未设时间")
        assertEquals(0, compose.onAllNodes(hasText("标记完成")).fetchSemanticsNodes().size)
    }

    @Test fun theRefreshChipReloadsAndTheInboxChipSwitches() {
        start()
        waitFor("还没有待办")
        newTask("交房租")
        click("刷新")
        waitFor("交房租")
        click("微信待确认")
        waitFor("周六回家吃饭吗")
        click("任务")
        waitFor("交房租")
    }

    @Test fun deadlinesOfOpenTasksSetRemindersThatFireAndGoWhenDone() {
        val id = newTask("交房租", tomorrow6pm)
        start()
        waitFor("交房租")
        // 24 h, 6 h and 90 min before tomorrow 18:00: the ones still ahead.
        val due = LocalDate.now().plusDays(1).atTime(18, 0).atZone(ZoneId.systemDefault()).toEpochSecond() * 1000
        val expected = listOf(86_400_000L, 21_600_000L, 5_400_000L).map { due - it }.filter { it > System.currentTimeMillis() }
        assertEquals(expected.sorted(), alarms.scheduledAlarms.map { it.triggerAtTime }.sorted())
        alarms.fireAlarm(alarms.scheduledAlarms.last())
        shadowOf(Looper.getMainLooper()).idle()
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("交房租", shown.extras.getString("android.title"))
        assertEquals(id, shadowOf(shown.contentIntent).savedIntent.getStringExtra("task_id"))
        click("完成")
        waitFor("已完成")
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test fun theStartButtonTakesFiveToOneHundredEightyMinutes() {
        newTask("交房租")
        start()
        waitFor("交房租")
        click("专注")
        waitFor("开始专注 · 交房租")
        for ((typed, allowed) in listOf("4" to false, "5" to true, "180" to true, "181" to false, "99999999999" to false)) {
            compose.onNode(hasSetTextAction() and hasText("自定义分钟", substring = true)).performTextReplacement(typed)
            if (allowed) compose.onNodeWithText("开始").assertIsEnabled() else compose.onNodeWithText("开始").assertIsNotEnabled()
        }
    }

    @Test fun offlineTheFocusAndTaskActionsKeepTheirStateAndSayWhy() {
        val id = newTask("交房租")
        call { PcBridge.startFocus(context, id, 25) }
        start()
        waitFor("正在专注 · 交房租")
        agent.close()
        click("暂停")
        waitFor("专注状态更新失败，请检查连接。")
        click("结束专注")
        waitFor("结束专注失败，请检查连接。")
        compose.onNodeWithText("正在专注 · 交房租").assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("拿快递")
        click("加入待办")
        run(rounds = 20)
        compose.onNode(hasSetTextAction()).assert(hasText("拿快递"))
        assertEquals(0, compose.onAllNodes(hasText("拿快递") and !hasSetTextAction()).fetchSemanticsNodes().size)
    }
}
