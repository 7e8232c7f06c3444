/*
 * Turns a date-time string into a short display label in the system time zone: a word for today or
 * tomorrow, or a month-day date, followed by a 24-hour time. parseZoned tries an offset date-time
 * first and then a local date-time. formatRelative returns a fixed placeholder when parsing yields
 * null.
 */
package pairing;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public abstract class RelativeTimeFormatter {

    public static final String formatRelative(String text) {
        ZonedDateTime zonedDateTimeParseZoned = parseZoned(text, ZoneId.systemDefault());
        if (zonedDateTimeParseZoned == null) {
            return "未设时间";
        }
        LocalDate localDateNow = LocalDate.now();
        // The check compares the parsed local date with LocalDate.now, so a past day or a day two
        // or more ahead gets the month-day pattern.
        String day = zonedDateTimeParseZoned.toLocalDate().equals(localDateNow) ? "今天" : zonedDateTimeParseZoned.toLocalDate().equals(localDateNow.plusDays(1L)) ? "明天" : zonedDateTimeParseZoned.format(DateTimeFormatter.ofPattern("M月d日"));
        return day + " " + zonedDateTimeParseZoned.format(DateTimeFormatter.ofPattern("HH:mm"));
    }

    public static final ZonedDateTime parseZoned(String text, ZoneId zoneId) {
        if (text == null) {
            return null;
        }
        // hasText ends up true when the text has at least one non-whitespace code point
        boolean hasText = true;
        int i = 0;
        while (true) {
            if (i >= text.length()) {
                hasText = false;
                break;
            }
            int codePoint = text.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                break;
            }
            i += Character.charCount(codePoint);
        }
        if (!hasText) {
            return null;
        }
        // The literal text null is treated as absent.
        if (text.equals("null")) {
            return null;
        }
        try {
            return OffsetDateTime.parse(text).atZoneSameInstant(zoneId);
        } catch (RuntimeException unused) {
            try {
                // A LocalDateTime has no offset, so atZone places it in zoneId as written; a time
                // that falls in a daylight-saving gap is shifted forward by the zone rules.
                return LocalDateTime.parse(text).atZone(zoneId);
            } catch (RuntimeException unused2) {
                return null;
            }
        }
    }
}
