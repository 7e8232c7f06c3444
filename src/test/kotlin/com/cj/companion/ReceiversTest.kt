/*
 * Exercises the notification receivers and the alarms behind them. ActionReceiver handles a reply
 * notification's buttons, the snooze alarm shows an approval again, BootReceiver restores alarms
 * and the service, and ReminderReceiver shows a task reminder. Each test posts or schedules
 * through the app's own code, calls onReceive directly or fires the shadow alarm, and then
 * inspects notifications, alarms and service starts through NotificationTest's helpers. A reply
 * runs in two steps: the receiver records the choice and starts AgentService, and the test then
 * starts the service itself with that recorded intent to finish the send.
 */
package com.cj.companion

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.companion.ui.CompanionStore
import app.companion.ui.JarvisTask
import app.companion.ui.PcBridge
import app.companion.ui.PendingApproval
import app.companion.ui.PendingDecisionsFetcher
import java.time.LocalDateTime
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReceiversTest : NotificationTest() {
    /**
     * Declared as a getter, so each use reads the alarm manager's shadow again.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    /**
     * Approval notifications are posted under the hashCode of their approval id, so these values
     * find them.
     */
    private val mom = "appr-1001".hashCode()
    private val landlord = "appr-1002".hashCode()

    /**
     * Keeps only alarms whose PendingIntent targets the given receiver class. Alarms without an
     * operation are dropped.
     */
    private fun alarmsFor(receiver: Class<*>) = alarms.scheduledAlarms.filter { it.operation?.intent()?.component?.className == receiver.name }

    @Test fun anOptionButtonSendsTheReplyAndShowsTheResult() {
        showApproval("appr-1001")
        ActionReceiver().onReceive(context, shown(mom)!!.button("回，周六中午到"))
        // Before the service runs, the notification only says that the choice is being sent.
        assertEquals("正在把所选内容发送到微信。", shown(mom)!!.text())
        // Runs the service with the intent the receiver started, which is the only start recorded.
        start(startedService(), connect = false)
        waitFor("the result") { shown(mom)!!.title() != "正在处理回复" }
        // The result moves to a separate results channel with a success title.
        assertEquals(listOf("reply_results_v1", "✅ 微信已发送"), listOf(shown(mom)!!.channelId, shown(mom)!!.title()))
        assertEquals("SENT", CompanionStore.loadReplyReceipts(context, "cj").single { it.approvalId == "appr-1001" }.status)
        val pending = call { PcBridge.request<List<PendingApproval>>(PendingDecisionsFetcher(context, null)) }
        assertTrue(pending.none { it.approvalId == "appr-1001" })
        // Acquiring the in-flight mark succeeds again, which shows it was cleared once the send
        // finished.
        assertTrue(CompanionStore.tryAcquireActionPending(context, "appr-1001"))
    }

    @Test fun aSecondTapWhileSendingAndABlankCustomReplyAreRefused() {
        showApproval("appr-1001")
        val select = shown(mom)!!.button("回，周六中午到")
        val custom = shown(mom)!!.button("候选 / 自己写").typed("custom_reply", "  ")
        ActionReceiver().onReceive(context, select)
        // The second tap finds the first still in flight, so it only changes the notification
        // text.
        ActionReceiver().onReceive(context, select)
        assertEquals("这条回复正在处理中，请稍候。", shown(mom)!!.text())
        // Only one service start was recorded: the first call pops it and the second finds none.
        assertNotNull(startedService())
        assertNull(startedService())
        // A blank typed reply is refused before any service start is made.
        ActionReceiver().onReceive(context, custom)
        assertEquals("还没有发送", shown(mom)!!.title())
        assertNull(startedService())
    }

    @Test fun aTypedReplyEqualToACandidateGoesAsThatOption() {
        showApproval("appr-1001")
        val custom = shown(mom)!!.button("候选 / 自己写")
        // The spaces around a candidate's text are trimmed, so the input matches option 1 and is
        // sent as a select rather than as custom text.
        ActionReceiver().onReceive(context, Intent(custom).typed("custom_reply", " 这周回不去，下周吧 "))
        val chosen = JSONObject(startedService()!!.getStringExtra("action_payload")!!)
        assertEquals(listOf("select", 1, "这周回不去，下周吧"), listOf(chosen["action"], chosen["option_index"], chosen["selected_text"]))
        assertFalse(chosen.has("text"))
        // Clears the in-flight mark left by the first send, so the second input is not refused as
        // a repeat.
        CompanionStore.clearActionPending(context, "appr-1001")
        ActionReceiver().onReceive(context, Intent(custom).typed("custom_reply", "好的妈"))
        val typed = JSONObject(startedService()!!.getStringExtra("action_payload")!!)
        assertEquals(listOf("custom", "好的妈", false), listOf(typed["action"], typed["text"], typed.has("option_index")))
    }

    @Test fun laterSnoozesTheApprovalAndTheAlarmShowsItAgain() {
        showApproval("appr-1002")
        ActionReceiver().onReceive(context, shown(landlord)!!.button("稍后提醒"))
        assertEquals("已稍后提醒", shown(landlord)!!.title())
        assertNull(startedService())
        val snooze = alarmsFor(ApprovalReminderReceiver::class.java).single()
        // The snooze lies one hour ahead, 3,600,000 ms, with 10 s of slack for the time since it
        // was scheduled.
        assertTrue(snooze.triggerAtTime - System.currentTimeMillis() in 3_590_000L..3_600_000L)
        alarms.fireAlarm(snooze)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("🔴 重要事务 · 房东王先生", shown(landlord)!!.title())
        // Firing the snooze removes its stored time, which then reads back as the 0 default.
        assertEquals(0L, context.getSharedPreferences("cj_companion", Context.MODE_PRIVATE).getLong("approval_snooze_appr-1002", 0L))
    }

    @Test fun afterABootTheRemindersSnoozesWidgetsAndServiceComeBack() {
        // A deadline two days ahead keeps the task's reminder times in the future.
        val deadline = LocalDateTime.now().plusDays(2).withNano(0).toString()
        CompanionStore.saveCachedTasks(context, listOf(JarvisTask("task-1", "交电费", "TODO", deadline, "", "", "")), "cj")
        val approval = showApproval("appr-1002")
        // Stores a pending snooze 10 minutes ahead together with its payload, so the boot has one
        // snooze to restore.
        context.getSharedPreferences("cj_companion", Context.MODE_PRIVATE).edit()
            .putLong("approval_snooze_appr-1002", System.currentTimeMillis() + 600_000)
            .putString("approval_snooze_json_appr-1002", approval.toString()).commit()
        BootReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        // The single cached task is expected to yield 3 reminder alarms.
        assertEquals(3, alarmsFor(ReminderReceiver::class.java).size)
        assertEquals(1, alarmsFor(ApprovalReminderReceiver::class.java).size)
        assertEquals(AgentService::class.java.name, startedService()!!.component!!.className)
        // While the service reconnects, the cached health text is replaced by the boot message.
        assertEquals("手机已启动，正在自动连接电脑…", context.getSharedPreferences("cj_companion", Context.MODE_PRIVATE).getString("cached_health", ""))
    }

    @Test fun aDeadlineAlarmShowsTheTaskReminder() {
        val id = newTask("交房租", LocalDateTime.now().plusHours(3).withNano(0).toString())
        // Exactly one reminder alarm is expected once the connection check has run.
        call { PcBridge.checkConnection(context) }
        val alarm = alarmsFor(ReminderReceiver::class.java).single()
        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        val reminder = shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).allNotifications
            .single { it.channelId == "task_reminders" }
        assertEquals("交房租", reminder.title())
        // The reminder's content intent carries the task id, so tapping it opens that task.
        assertEquals(id, reminder.contentIntent.intent().getStringExtra("task_id"))
    }
}
