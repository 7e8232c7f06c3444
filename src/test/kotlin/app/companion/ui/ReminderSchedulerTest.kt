package app.companion.ui

import android.app.AlarmManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Which deadline reminders ReminderSchedulerKt.scheduleAll sets for the open tasks. */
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
}
