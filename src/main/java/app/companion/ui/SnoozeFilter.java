/*
 * Expands one task into a sequence of Alarm values at a fixed moment now. A stored snooze time,
 * read from SharedPreferences under a key built from the prefix and the task id, gives one alarm
 * while it lies after now. A parsable deadline after now adds reminder alarms at each offset from
 * ReminderSchedulerKt.reminderOffsets that is still ahead, or a single alarm at the deadline if
 * none is. Deadlines are turned into epoch seconds and compared with now, so now, the snooze value
 * and the offsets are all counted in seconds.
 */
package app.companion.ui;

import android.content.SharedPreferences;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SnoozeFilter implements Function1 {
    public final String prefix;
    public final SharedPreferences prefs;
    public final long now;

    public SnoozeFilter(SharedPreferences sharedPreferences, String str, long j) {
        this.prefs = sharedPreferences;
        this.prefix = str;
        this.now = j;
    }

    @Override
    public final Object invoke(Object obj) {
        JarvisTask jarvisTask = (JarvisTask) obj;
        Intrinsics.checkNotNullParameter(jarvisTask, "task");
        String taskId = jarvisTask.id;
        String keyPrefix = this.prefix;
        // For example, prefix "work" and id "t1" give the key "snooze_work:t1".
        String snoozeKey = "snooze_" + keyPrefix + ":" + taskId;
        SharedPreferences sharedPreferences = this.prefs;
        // A missing key reads as 0, which never exceeds a positive now, so no snooze alarm is
        // made.
        long snoozeUntil = sharedPreferences.getLong(snoozeKey, 0L);
        long now = this.now;
        // The comparison is strict, so a snooze ending exactly at now counts as over.
        boolean snoozed = snoozeUntil > now;
        List alarms = snoozed ? CollectionsKt.listOf(new Alarm(keyPrefix + ":" + taskId + ":snooze", snoozeUntil, jarvisTask)) : EmptyList.INSTANCE;
        Long deadlineSeconds = null;
        String deadline = jarvisTask.deadline;
        if (deadline != null) {
            // Try an ISO instant, then an offset date-time, then a local date-time in the system zone
            Object parsedInstant;
            try {
                parsedInstant = Instant.parse(deadline);
            } catch (Throwable th) {
                parsedInstant = ResultKt.createFailure(th);
            }
            // A failed parse comes back as a Failure value. Turning it into null lets the next
            // format be tried.
            if (parsedInstant instanceof Failure) {
                parsedInstant = null;
            }
            Instant instant = (Instant) parsedInstant;
            if (instant == null) {
                Object offsetInstant;
                try {
                    offsetInstant = OffsetDateTime.parse(deadline).toInstant();
                } catch (Throwable th) {
                    offsetInstant = ResultKt.createFailure(th);
                }
                if (offsetInstant instanceof Failure) {
                    offsetInstant = null;
                }
                instant = (Instant) offsetInstant;
                if (instant == null) {
                    Object zoned;
                    try {
                        zoned = LocalDateTime.parse(deadline).atZone(ZoneId.systemDefault());
                    } catch (Throwable th) {
                        zoned = ResultKt.createFailure(th);
                    }
                    if (zoned instanceof Failure) {
                        zoned = null;
                    }
                    ZonedDateTime zonedDateTime = (ZonedDateTime) zoned;
                    instant = zonedDateTime == null ? null : zonedDateTime.toInstant();
                }
            }
            if (instant != null) {
                deadlineSeconds = Long.valueOf(instant.getEpochSecond());
            }
            if (deadlineSeconds != null) {
                long dueSeconds = deadlineSeconds.longValue();
                // A deadline at or before now adds nothing, and only the snooze list, which may be
                // empty, is returned.
                if (dueSeconds <= now) {
                    return CollectionsKt.asSequence(alarms);
                }
                // One alarm per reminder offset that still lies in the future, else one at the deadline
                List offsets = ReminderSchedulerKt.reminderOffsets;
                ArrayList earlyOffsets = new ArrayList();
                for (Object offset : offsets) {
                    // Worked example, with illustrative values: due 10000, now 9000 and offsets
                    // 600 and 3600. Then 9400 > 9000 keeps 600, and 6400 drops 3600, giving one
                    // alarm at 9400 with id ending ":600".
                    if (dueSeconds - ((Number) offset).longValue() > now) {
                        earlyOffsets.add(offset);
                    }
                }
                List reminders = new ArrayList(CollectionsKt.collectionSizeOrDefault(earlyOffsets, 10));
                for (Object offset : earlyOffsets) {
                    long offsetSeconds = ((Number) offset).longValue();
                    reminders.add(new Alarm(keyPrefix + ":" + taskId + ":" + offsetSeconds, dueSeconds - offsetSeconds, jarvisTask));
                }
                if (reminders.isEmpty()) {
                    // When every offset would already be past, one alarm at the deadline itself is
                    // used instead, with id ending ":due".
                    reminders = CollectionsKt.listOf(new Alarm(keyPrefix + ":" + taskId + ":due", dueSeconds, jarvisTask));
                }
                // The snooze alarm, if any, comes first, followed by the reminders in offset
                // order.
                return CollectionsKt.asSequence(CollectionsKt.plus(alarms, reminders));
            }
        }
        // This is reached when there is no deadline or none of the three formats parses it, and
        // then only the snooze alarm can appear.
        return CollectionsKt.asSequence(alarms);
    }
}
