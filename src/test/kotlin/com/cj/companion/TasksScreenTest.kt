/*
 * Drives MainActivity on its tasks page under Robolectric and checks what the screen shows against
 * the agent's tasks, the alarms in the shadow AlarmManager and the focus session. Each test seeds
 * tasks on the agent or in the phone cache, calls open to build the activity, then polls for text
 * through await. await pushes pending snapshot changes before every check. Only one activity lives
 * at a time: open and close destroy the previous controller first. Alarm times are compared to
 * System.currentTimeMillis within a window, because some time passes between scheduling an alarm
 * and reading it.
 */
package com.cj.companion

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.companion.ui.AgentTest
import app.companion.ui.CompanionStore
import app.companion.ui.FocusFetchAction
import app.companion.ui.FocusSession
import app.companion.ui.JarvisTask
import app.companion.ui.PcBridge
import app.companion.ui.ReminderSchedulerKt
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The tasks tab (待办) against the desktop-agent stand-in: each job as the user does it, then the rules and error paths. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TasksScreenTest : AgentTest() {
    /**
     * An empty rule: the tests build the activity themselves through Robolectric, and the rule
     * only finds the composition that activity sets.
     */
    @get:Rule val compose = createEmptyComposeRule()
    var controller: ActivityController<MainActivity>? = null

    /**
     * Tomorrow at 18:00 local time, so the due label reads as tomorrow on whatever day the test
     * runs.
     */
    private val tomorrow6pm = LocalDate.now().plusDays(1).atTime(18, 0)
    /**
     * A getter, so each read after a click sees the alarms scheduled or cancelled since the last
     * read.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms

    /** Opens the app on the tasks tab, closing the one opened before. */
    fun open(extras: Intent.() -> Unit = {}) {
        // Pause, stop and destroy run in lifecycle order, so two activities never share the one
        // compose rule.
        controller?.pause()?.stop()?.destroy()
        // open_page 2 selects the tasks tab; the extras are applied afterwards, so a test can add
        // task_id and profile_id.
        val intent = Intent(context, MainActivity::class.java).putExtra("open_page", 2).apply(extras)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    @After fun close() { controller?.pause()?.stop()?.destroy() }

    /**
     * Text fields are excluded, so text typed into the input never counts as shown; the substring
     * match lets a test check part of a row label.
     */
    fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true) and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty()

    /**
     * Waits until [done]. Compose sends the global snapshot's changes on from the first test's main dispatcher
     * only (see HomeScreenTest), so the wait sends them on. (HomeScreenTest's write observer would never let
     * the start dialog settle: its text field writes its layout state on each measure.)
     */
    fun await(done: () -> Boolean) = compose.waitUntilRead(10_000) { Snapshot.sendApplyNotifications(); done() }

    fun waitFor(text: String) = await { shown(text) }

    /**
     * The match is exact, so clicking "完成" never hits a row labelled "已完成"; the first match is
     * clicked when several exist.
     */
    fun click(text: String) = compose.onAllNodes(hasText(text) and !hasSetTextAction())[0].performClick()

    /**
     * With the default empty label every text field matches the substring test, so the call
     * expects exactly one field on screen.
     */
    fun field(label: String = "") = compose.onNode(hasSetTextAction() and hasText(label, substring = true))

    /** The seconds left on the focus card ("MM:SS"). */
    fun countdown(): Int = compose.onAllNodes(hasText(":", substring = true)).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text].joinToString() }.single { Regex("\\d\\d:\\d\\d").matches(it) }
        .split(":").let { it[0].toInt() * 60 + it[1].toInt() }

    /**
     * Reads the agent's task list through checkConnection; the tests use the returned tasks' title
     * and status.
     */
    fun tasks() = call { PcBridge.checkConnection(context) }

    /**
     * An exact match on a field's content, where shown skips fields entirely.
     */
    fun fieldShows(text: String) = compose.onAllNodes(hasSetTextAction() and hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test fun theListShowsStatusAndDueTimeAndOfflineTheCache() {
        newTask("交房租", tomorrow6pm.toString())
        // The task sent through sendReply is listed as done, which supplies the row without
        // buttons.
        call { PcBridge.sendReply(context, JarvisTask(newTask("买牛奶"), "买牛奶", "TODO", null, "", "", "")) }
        open()
        waitFor("待办 · 明天 18:00")
        assertTrue(shown("已完成 · 未设时间"))
        // A done task has no buttons.
        assertEquals(1, compose.onAllNodes(hasText("完成")).fetchSemanticsNodes().size)
        // With the agent closed, the reopened screen can only show the deadline row from what the
        // first open cached.
        agent.close()
        open()
        waitFor("待办 · 明天 18:00")
    }

    @Test fun theFieldAddsATask() {
        open()
        field().performTextInput("拿快递")
        click("加入待办")
        waitFor("拿快递")
        // The input is cleared once the task is added.
        field().assert(!hasText("拿快递"))
        assertEquals("拿快递", tasks().single().title)
    }

    @Test fun anIntentOpensItsTaskOnlyForTheCurrentProfile() {
        val id = newTask("交房租")
        // profile_id "work" differs from the current profile "cj", so the row shows but the task
        // dialog and its reminder button never open.
        open { putExtra("task_id", id).putExtra("profile_id", "work") }
        waitFor("交房租")
        assertTrue(!shown("一小时后提醒我"))
        open { putExtra("task_id", id).putExtra("profile_id", "cj") }
        waitFor("一小时后提醒我")
    }

    @Test fun theTaskDialogShowsItsSourceAndRemindsInAnHour() {
        // A task the computer made from a WeChat message (the stand-in makes none): from the cache, offline.
        val source = "房东王先生：这个月的房租请在25号前转账。"
        // Saved straight into the cj cache, with the source text as the fifth field, which the
        // dialog displays.
        CompanionStore.saveCachedTasks(context, listOf(JarvisTask("task-9", "交房租", "TODO", null, source, "", "")), "cj")
        agent.close()
        open()
        waitFor("交房租")
        click("交房租")
        waitFor(source)
        click("一小时后提醒我")
        // Waits for the check-mark confirmation before reading the alarm list.
        waitFor("\u2705")
        val alarm = alarms.single()
        // Between 3 590 000 and 3 600 000 ms ahead: one hour, less up to 10 s spent between
        // scheduling and this check.
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() in 3_590_000L..3_600_000L)
        // The alarm's PendingIntent carries the task id, so the reminder can open that task.
        assertEquals("task-9", shadowOf(alarm.operation).savedIntent.getStringExtra("task_id"))
    }

    @Test fun theRowsDoneButtonCompletesTheTask() {
        newTask("交房租")
        open()
        waitFor("交房租")
        click("完成")
        waitFor("已完成 · 未设时间")
        // The done state reached the agent, not only the screen.
        assertEquals("DONE", tasks().single().status)
    }

    @Test fun theStartDialogTakesAPresetOrTypedMinutes() {
        newTask("交房租")
        open()
        waitFor("交房租")
        click("专注")
        // Compose never idles with a text field in a dialog under Robolectric (a plain material3 one too): frames by hand.
        compose.mainClock.autoAdvance = false
        // Each round advances one frame, runs 16 ms of main-looper time and pushes snapshot
        // changes, returning as soon as done holds. After 300 rounds (about 6 s of sleeps) the
        // test fails.
        fun frames(done: () -> Boolean) = repeat(300) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Snapshot.sendApplyNotifications()
            if (done()) return
            Thread.sleep(20)
        }.also { throw AssertionError("timed out") }
        // assertIsEnabled throws when the start button is disabled, and runCatching turns that
        // into false.
        fun startEnabled() = runCatching { compose.onNodeWithText("开始").assertIsEnabled() }.isSuccess
        frames { shown("开始专注 · 交房租") }
        click("45 分钟")
        // Picking a preset writes its minutes into the custom field.
        frames { fieldShows("45") }
        // Only digits are kept, and only 5 to 180 start.
        field("自定义分钟").performTextReplacement("abc")
        // Every letter is dropped, no minutes remain, and start turns off.
        frames { !startEnabled() }
        field("自定义分钟").performTextReplacement("181")
        frames { fieldShows("181") }
        // 181 stays in the field but is one above the limit, so start stays disabled.
        assertTrue(!startEnabled())
        field("自定义分钟").performTextReplacement("30")
        frames { startEnabled() }
        click("开始")
        frames { shown("正在专注 · 交房租") }
        // The session on the agent records the typed 30, not the preset 45.
        assertEquals(30, call { PcBridge.request<FocusSession?>(FocusFetchAction(context, null)) }!!.targetMinutes)
    }

    @Test fun theFocusCardCountsDownPausesAndResumes() {
        // The session is started on the agent before the screen opens, so the card shows it when
        // the page loads.
        call { PcBridge.startFocus(context, newTask("交房租"), 25) }
        open()
        waitFor("正在专注 · 交房租")
        val started = countdown()
        // The countdown must drop below its first reading, which proves the card ticks.
        await { countdown() < started }
        click("暂停")
        waitFor("已暂停，随时可以继续。")
        // Paused, the card shows the time the computer counted.
        val paused = countdown()
        assertTrue(paused < 25 * 60)
        click("继续")
        waitFor("先把这一件事做好。")
        // After resuming, the card counts down again from the paused value.
        await { countdown() < paused }
    }

    @Test fun endingTheSessionAsksToMarkTheTaskDone() {
        call { PcBridge.startFocus(context, newTask("交房租"), 25) }
        open()
        waitFor("正在专注 · 交房租")
        click("结束专注")
        waitFor("要把“交房租”标记为完成吗？")
        // Once the session ends the focus card is gone while the question remains.
        assertTrue(!shown("正在专注"))
        click("标记完成")
        waitFor("已完成 · 未设时间")
    }

    @Test fun theRefreshChipReloadsTheList() {
        newTask("交房租")
        open()
        waitFor("交房租")
        // This task is created after the screen has loaded, so only the refresh can bring it in.
        newTask("写周报")
        click("刷新")
        waitFor("写周报")
    }

    @Test fun theInboxChipSwitchesToTheWeChatMessages() {
        open()
        click("微信待确认")
        waitFor("周六回家吃饭吗")
        click("任务")
        // Back on the tasks chip the list is empty, because this test created no task.
        waitFor("还没有待办")
    }

    @Test fun openTasksWithADeadlineGetRemindersThatGoWhenDone() {
        newTask("交房租", tomorrow6pm.toString())
        open()
        waitFor("交房租")
        // 24 h, 6 h and 90 min before the deadline, those still ahead.
        val due = tomorrow6pm.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000
        // Run at 20:00 today, the 24 h alarm (18:00 today) is already past and dropped, which
        // leaves the 6 h and 90 min ones.
        val ahead = listOf(86_400_000L, 21_600_000L, 5_400_000L).map { due - it }.filter { it > System.currentTimeMillis() }
        assertEquals(ahead.sorted(), alarms.map { it.triggerAtTime }.sorted())
        click("完成")
        waitFor("已完成")
        // Completing the task cancels every one of its reminders.
        assertTrue(alarms.isEmpty())
    }

    // ---- the error paths and rules ----

    @Test fun offlineTheFocusButtonsKeepTheSessionAndSayWhy() {
        call { PcBridge.startFocus(context, newTask("交房租"), 25) }
        open()
        waitFor("正在专注 · 交房租")
        // With the agent gone, both buttons fail, each shows its own error, and the session stays
        // on screen.
        agent.close()
        click("暂停")
        waitFor("专注状态更新失败，请检查连接。")
        click("结束专注")
        waitFor("结束专注失败，请检查连接。")
        assertTrue(shown("正在专注 · 交房租"))
    }

    @Test fun remindersComeBeforeTheDeadlineOrAtItAndNotForPastDoneOrUnreadableOnes() {
        // Whole seconds, so the expected offsets compare exactly after the division at the end.
        val now = System.currentTimeMillis() / 1000
        fun task(id: String, due: String?, status: String = "TODO") = JarvisTask(id, id, status, due, "", "", "")
        fun inSeconds(s: Long) = Instant.ofEpochSecond(now + s).toString()
        val tasks = listOf(task("far", inSeconds(2 * 86_400)), task("near", inSeconds(3_600)), task("past", inSeconds(-60)),
            task("done", inSeconds(2 * 86_400), "DONE"), task("odd", "next week"))
        ReminderSchedulerKt.scheduleAll(context, tasks, "cj")
        // Keys each alarm by the last segment of its intent URI (profile:task:offset) and maps it
        // to seconds from now.
        val keys = alarms.associate { shadowOf(it.operation).savedIntent.data!!.lastPathSegment!! to it.triggerAtTime / 1000 - now }
        // far, due in 172 800 s, gets all three: 172800−86400=86400, −21600=151200, −5400=167400.
        // For near, due in 3600 s, every offset falls before now, so its only alarm is at the
        // deadline, keyed due. past, done and odd get none.
        assertEquals(mapOf("cj:far:86400" to 86_400L, "cj:far:21600" to 151_200L, "cj:far:5400" to 167_400L, "cj:near:due" to 3_600L), keys)
    }
}
