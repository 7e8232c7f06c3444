/*
 * Checks RelativeTimeFormatter.formatRelative on times built from the current date. Today and
 * tomorrow get their day labels plus HH:mm, other days get month and day plus the time, and null,
 * blank, the text "null" or unparsable text all give the no-time label.
 */
package pairing

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test

class RelativeTimeFormatterTest {
    @Test fun labelsTodayTomorrowOtherDaysAndNone() {
        val today = LocalDate.now()
        assertEquals("今天 09:05", RelativeTimeFormatter.formatRelative(today.atTime(9, 5).toString()))
        // Tomorrow is passed with a zone offset while today is passed as a local time, so the
        // formatter must read both forms.
        val tomorrow = today.plusDays(1).atTime(17, 30).atZone(ZoneId.systemDefault()).toOffsetDateTime()
        assertEquals("明天 17:30", RelativeTimeFormatter.formatRelative(tomorrow.toString()))
        val later = LocalDateTime.of(today.plusDays(10), java.time.LocalTime.of(8, 0))
        assertEquals("${later.monthValue}月${later.dayOfMonth}日 08:00", RelativeTimeFormatter.formatRelative(later.toString()))
        for (none in listOf(null, "", "  ", "null", "soon")) {
            assertEquals("未设时间", RelativeTimeFormatter.formatRelative(none))
        }
    }
}
