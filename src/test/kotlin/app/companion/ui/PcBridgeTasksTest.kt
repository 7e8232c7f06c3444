/*
 * Exercises the task-side PcBridge calls against the seeded desktop agent. They cover quick input
 * and replying to a task, event paging by sequence and profile, a focus session from start to
 * completion, creating profiles, and the health report. Each test reads back through the bridge
 * what the previous call changed, so every assertion depends on the order of the calls before it.
 */
package app.companion.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PcBridgeTasksTest : AgentTest() {
    @Test fun quickInputAddsATaskAndReplyCompletesIt() {
        assertTrue(call { PcBridge.sendQuickInput(context, "写周报") })
        // The new task's id is read from the last event of the feed, so the quick input must have
        // produced an event.
        val id = call { PcBridge.fetchEvents(context, 0, "cj") }.last().payload.getString("task_id")
        assertTrue(call { PcBridge.sendReply(context, JarvisTask(id, "写周报", "TODO", null, "", "", "")) })
        assertEquals("DONE", call { PcBridge.fetchEvents(context, 0, "cj") }.last().payload.getString("status"))
        // An unknown task id gives false rather than an exception.
        assertFalse(call { PcBridge.sendReply(context, JarvisTask("task-404", "无", "TODO", null, "", "", "")) })
    }

    @Test fun eventsComeAfterTheGivenSequence() {
        val all = call { PcBridge.fetchEvents(context, 0, "cj") }
        assertEquals(listOf(1L, 2L, 3L), all.map { it.sequence })
        assertEquals("appr-1001", all.first().payload.getString("approval_id"))
        // The sequence argument is exclusive: asking after 2 returns only sequence 3.
        assertEquals(listOf(3L), call { PcBridge.fetchEvents(context, 2, "cj") }.map { it.sequence })
        // Events are kept per profile; work has a single approval of its own.
        assertEquals("appr-2001", call { PcBridge.fetchEvents(context, 0, "work") }.single().payload.getString("approval_id"))
    }

    @Test fun focusSessionStartsShowsAndCompletes() {
        val taskId = newTask("读论文")
        val session = call { PcBridge.startFocus(context, taskId, 25) }!!
        assertEquals(listOf("RUNNING", taskId, "25"), listOf(session.status, session.taskId, "${session.targetMinutes}"))
        assertEquals(session, call { PcBridge.request<FocusSession?>(FocusFetchAction(context, null)) })
        assertEquals("COMPLETED", call { PcBridge.patchFocus(context, "COMPLETE", session.id) }!!.status)
        // Once the session is completed, no session is active.
        assertNull(call { PcBridge.request<FocusSession?>(FocusFetchAction(context, null)) })
        // Patching a finished session returns null.
        assertNull(call { PcBridge.patchFocus(context, "PAUSE", session.id) })
    }

    @Test fun profilesAreListedAndANameIsTakenOnce() {
        assertEquals(listOf("cj", "work"), call { PcBridge.fetchProfiles(context) }.map { it.id })
        // Here createTask yields a profile: it gets the given name and is listed last by
        // fetchProfiles.
        val created = call { PcBridge.createTask(context, "家庭") }!!
        assertEquals("家庭", created.name)
        assertEquals(created.id, call { PcBridge.fetchProfiles(context) }.last().id)
        // A name already taken gives null.
        assertNull(call { PcBridge.createTask(context, "家庭") })
    }

    @Test fun healthComesFromTheComputer() {
        val health = call { PcBridge.fetchHealth(context) }!!
        assertEquals("ok", health.optString("status"))
        assertEquals("connected", health.getJSONObject("wechat").optString("status"))
    }
}
