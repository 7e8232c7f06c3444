package app.companion.ui

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.cj.companion.ReminderReceiver
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Which deadline reminders ReminderSchedulerKt.scheduleAll sets, and which it cancels. */
@RunWith(RobolectricTestRunner::class)
class ReminderSchedulerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
    private val now = System.currentTimeMillis() / 1000

    private fun task(id: String, dueInSeconds: Long?, status: String = "TODO") =
        JarvisTask(id, id, status, dueInSeconds?.let { Instant.ofEpochSecond(now + it).toString() }, "", "", "")

    /** The reminder keys scheduled, each with its trigger time in seconds from now. */
    private fun scheduled() = alarms.associate {
        shadowOf(it.operation).savedIntent.data!!.lastPathSegment!! to it.triggerAtTime / 1000 - now
    }

    @Test fun remindersComeBeforeTheDeadlineOrAtItAndNotForPastDoneOrUnreadableOnes() {
        val tasks = listOf(
            task("far", 2 * 86_400), task("near", 3_600), task("past", -60), task("done", 2 * 86_400, "DONE"),
            JarvisTask("odd", "odd", "TODO", "next week", "", "", ""),
        )
        ReminderSchedulerKt.scheduleAll(context, tasks, "cj")
        assertEquals(
            mapOf("cj:far:86400" to 86_400L, "cj:far:21600" to 151_200L, "cj:far:5400" to 167_400L, "cj:near:due" to 3_600L),
            scheduled(),
        )
    }

    @Test fun aSnoozeAddsItsAlarmAndRemindersNoLongerWantedAreCancelled() {
        val far = task("far", 2 * 86_400)
        ReminderSchedulerKt.scheduleAll(context, listOf(far), "cj")
        ReminderSchedulerKt.snooze(context, "cj", task("past", -60).also { CompanionStore.saveCachedTasks(context, listOf(it), "cj") })
        assertEquals(mapOf("cj:past:snooze" to 3_600L), scheduled())
        // The reminders of "far" were cancelled with their pending intents.
        val intent = Intent(context, ReminderReceiver::class.java).setData(Uri.parse("cj://reminder/" + Uri.encode("cj:far:86400")))
        assertNull(PendingIntent.getBroadcast(context, "cj:far:86400".hashCode(), intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE))
        ReminderSchedulerKt.scheduleAll(context, emptyList<JarvisTask>(), "cj")
        assertEquals(emptyMap<String, Long>(), scheduled())
    }
}
