/*
 * Runs AgentService under Robolectric with the NotificationTest helpers. It checks the foreground
 * status text, the approval notifications, the retry when the computer goes away, the 30-second
 * heartbeat, answers to quick input, overdue reminders and their buttons, a stop at a gap in the
 * event sequence, and dropping approvals of another profile. Approval notifications are keyed by
 * the hashCode of the approval id, and reminders by that of assistant:t: plus the task id. The
 * status text shown here is read from notification id 1.
 */
package com.cj.companion

import android.content.Context
import android.os.Looper
import app.companion.ui.CompanionStore
import app.companion.ui.CompanionUi
import app.companion.ui.PcBridge
import java.net.InetAddress
import java.time.Duration
import java.time.LocalDateTime
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AgentServiceTest : NotificationTest() {
    @Test fun itConnectsShowsTheApprovalsAndRetriesWhenTheComputerGoes() {
        val service = start()
        assertEquals("正在连接 Windows。", shadowOf(service).lastForegroundNotification.text())
        // The event sequence for cj reaches 3 only after all three seeded events have been
        // handled.
        waitFor("the three events of the seed") { CompanionStore.getEventSeq(context, "cj") == 3L }
        assertTrue(service.connected)
        val reply = shown("appr-1001".hashCode())!!
        assertEquals("💬 妈妈", reply.title())
        assertEquals(listOf("回，周六中午到", "不回", "候选 / 自己写"), reply.buttons())
        // The third button takes free text through a RemoteInput whose result key is custom_reply.
        assertEquals("custom_reply", reply.actions[2].remoteInputs.single().resultKey)
        assertEquals(listOf("查看", "稍后提醒", "完成"), shown("appr-1002".hashCode())!!.buttons())
        agent.close()
        // Closing the agent turns the status notification into the reconnecting text, and
        // connected becomes false.
        waitFor("the retry") { shown(1)?.text() == "连接中断，正在重连。" }
        assertFalse(service.connected)
    }

    @Test fun aRefusedConnectionIsLoggedAndRetried() {
        // A bad token makes the computer refuse the connection. The retry is written to
        // diagnostic_log_cj in the cj_companion preferences.
        CompanionStore.saveServerConfig(context, agent.baseUrl(), "not-a-token", "device")
        start()
        waitFor("the retry") { shown(1)?.text() == "连接中断，正在重连。" }
        val log = context.getSharedPreferences("cj_companion", Context.MODE_PRIVATE).getString("diagnostic_log_cj", "")!!
        assertTrue(log.contains("电脑连接中断，正在重试"))
    }

    @Test fun theHeartbeatFetchesTheTasksEvery30Seconds() {
        val service = start()
        waitFor("the connection") { service.connected }
        val id = newTask("买牛奶")
        // The task is not cached before the heartbeat, so it can only reach the cache through the
        // heartbeat's fetch.
        assertTrue(CompanionStore.loadCachedTasks(context, "cj").none { it.id == id })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        waitFor("the task in the cache") { CompanionStore.loadCachedTasks(context, "cj").any { it.id == id } }
    }

    @Test fun aQuickInputIsAnsweredInANotification() {
        val agentNotification = CompanionUi.buildAgentNotification(context, "Windows 已连接。")
        // The receiver gets the typed text under jarvis_input before the service is started. The
        // answer shows up as notification id 2 with the title 知安.
        QuickInputReceiver().onReceive(context, agentNotification.button("告诉知安…").typed("jarvis_input", "明天下午提醒我拿快递"))
        start(startedService(), connect = false)
        waitFor("the answer") { shown(2) != null }
        assertEquals("知安", shown(2)!!.title())
        assertTrue(shown(2)!!.text().contains("明天下午提醒我拿快递"))
    }

    @Test fun anOverdueTaskRemindsAndItsDoneButtonCompletesIt() {
        // The deadline is an hour ago, with nanoseconds dropped so the ISO string stops at
        // seconds.
        val id = newTask("缴水费", LocalDateTime.now().minusHours(1).withNano(0).toString())
        val service = start()
        val reminderId = "assistant:t:$id".hashCode()
        waitFor("the reminder") { shown(reminderId) != null }
        val reminder = shown(reminderId)!!
        assertEquals("到期：缴水费", reminder.title())
        assertEquals(listOf("完成", "1小时后", "明日9点", "忽略"), reminder.buttons())
        // The done button's intent goes straight to onStartCommand. Its result replaces the
        // reminder under the same id with a new title.
        service.onStartCommand(reminder.button("完成"), 0, 2)
        waitFor("the result") { shown(reminderId)?.title() == "知安提醒" }
        assertTrue(shown(reminderId)!!.text().contains("已标记完成"))
    }

    @Test fun aGapInTheSequenceStopsTheSync() {
        val approval = { seq: Int -> JSONObject().put("type", "approval").put("approval_id", "a$seq").put("message_id", "m$seq")
            .put("profile_id", "cj").put("content", "在吗").put("decision", JSONObject().put("message_type", "REPLY")).put("options", JSONArray()) }
        // The events have sequences 1 and 3, so 2 is missing.
        val events = JSONArray(listOf(1, 3).map { JSONObject().put("sequence", it).put("active", true).put("payload", approval(it)) })
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(JSONObject().put("events", events).toString()))
            // Port 0 lets the system pick a free port.
            server.start(InetAddress.getByName("127.0.0.1"), 0)
            // Not "localhost", the host of the tests' relay address (pom.xml), whose requests go to the relay.
            CompanionStore.saveServerConfig(context, "http://127.0.0.1:${server.port}", "token", "device")
            val service = Robolectric.buildService(AgentService::class.java).get()
            call { service.syncEvents() }
        }
        // The sync stops at the gap: only a1 is shown and the stored sequence stays at 1.
        assertEquals(1L, CompanionStore.getEventSeq(context, "cj"))
        assertNotNull(shown("a1".hashCode()))
        assertNull(shown("a3".hashCode()))
    }

    @Test fun anApprovalOfAnotherProfileIsDropped() {
        // An approval of profile work, shown while cj is the current profile, produces no
        // notification.
        val other = call { PcBridge.fetchEvents(context, 0, "work") }.single().payload
        CompanionUi.instance.showApprovalNotification(context, other)
        assertNull(shown("appr-2001".hashCode()))
    }
}
