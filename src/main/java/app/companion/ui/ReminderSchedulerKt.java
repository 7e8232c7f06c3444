/*
 * Keeps the system alarms for one profile's task reminders in step with its task list. scheduleAll
 * filters the tasks and expands each one through SnoozeFilter into Alarm records. It keeps one
 * alarm per key and cancels keys recorded on the previous run that are no longer wanted. It then
 * sets the rest and stores the current key set under scheduled_<profileId> in the cj_reminders
 * preferences. snooze writes a snooze time for one task and reruns scheduleAll on the cached
 * tasks. createPendingIntent derives a PendingIntent's identity from its key alone, so scheduling
 * and cancelling a key always address the same alarm.
 */
package app.companion.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import app.util.MultiFunction;

import com.cj.companion.ReminderReceiver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import json.JsonArray;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class ReminderSchedulerKt {
    public static final List reminderOffsets = CollectionsKt.listOf(new Long[]{86400L, 21600L, 5400L});

    public static PendingIntent createPendingIntent(Context context, String reminderKey, JarvisTask task) {
        String profilePart;
        // The encoded key in the data URI makes intents for different keys differ under
        // Intent.filterEquals, so they do not replace each other.
        Intent intent = new Intent(context, (Class<?>) ReminderReceiver.class).setData(Uri.parse("cj://reminder/" + Uri.encode(reminderKey))).putExtra("task_title", task.title).putExtra("task_id", task.id);
        String deadline = task.deadline;
        if (deadline == null) {
            deadline = "";
        }
        Intent withDeadline = intent.putExtra("task_deadline", deadline);
        Intrinsics.checkNotNullParameter(reminderKey, "<this>");
        Intrinsics.checkNotNullParameter(reminderKey, "missingDelimiterValue");
        // The profile id is the key text before the first ':', for example "abc:xyz" gives "abc";
        // a key with no ':' is used whole.
        int delimiterIndex = StringsKt.indexOf(reminderKey, ':', 0, false);
        if (delimiterIndex == -1) {
            profilePart = reminderKey;
        } else {
            profilePart = reminderKey.substring(0, delimiterIndex);
            Intrinsics.checkNotNullExpressionValue(profilePart, "substring(...)");
        }
        Intent withProfile = withDeadline.putExtra("profile_id", profilePart);
        Intrinsics.checkNotNullExpressionValue(withProfile, "putExtra(...)");
        // The request code is the key's hash, and 201326592 is FLAG_UPDATE_CURRENT |
        // FLAG_IMMUTABLE, so the same key reuses one PendingIntent and refreshes its extras.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, reminderKey.hashCode(), withProfile, 201326592);
        Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
        return broadcast;
    }

    public static void snooze(Context context, String profileId, JarvisTask task) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        long nowSeconds = System.currentTimeMillis() / 1000;
        // Snoozes for one hour: at nowSeconds 1000 it stores 4600. commit finishes writing before
        // scheduleAll runs.
        context.getSharedPreferences("cj_reminders", 0).edit().putLong("snooze_" + profileId + ":" + task.id, nowSeconds + 3600).commit();
        scheduleAll(context, CompanionStore.loadCachedTasks(context, profileId), profileId);
    }

    public static void scheduleAll(Context context, List tasks, String profileId) {
        Object parsed;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        long nowSeconds = System.currentTimeMillis() / 1000;
        SharedPreferences sharedPreferences = context.getSharedPreferences("cj_reminders", 0);
        Sequence taskSequence = CollectionsKt.asSequence(tasks);
        FilteringSequence filteredTasks = new FilteringSequence(taskSequence, true, new MultiFunction(11));
        SnoozeFilter alarmMapper = new SnoozeFilter(sharedPreferences, profileId, nowSeconds);
        Sequence alarms = SequencesKt.flatMap(filteredTasks, alarmMapper);
        // When a key repeats, the later alarm replaces the earlier one, but the key keeps its
        // first insertion position.
        LinkedHashMap<String, Alarm> alarmsByKey = new LinkedHashMap<>();
        Iterator alarmIterator = alarms.iterator();
        while (alarmIterator.hasNext()) {
            Alarm alarm = (Alarm) alarmIterator.next();
            alarmsByKey.put(alarm.key, alarm);
        }
        String key = "scheduled_" + profileId;
        try {
            String stored = sharedPreferences.getString(key, "[]");
            parsed = new JsonArray(stored);
        } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
        }
        JsonArray emptyArray = new JsonArray();
        // Missing or unparsable stored data counts as an empty list, so no earlier alarm is
        // cancelled on this run.
        JsonArray previouslyScheduled = (JsonArray) (parsed instanceof Result.Failure ? emptyArray : parsed);
        Set set = alarmsByKey.keySet();
        // Cancel alarms that were scheduled before but are no longer wanted.
        int size = previouslyScheduled.length();
        for (int i = 0; i < size; i++) {
            String oldKey = previouslyScheduled.optString(i);
            Intrinsics.checkNotNull(oldKey);
            if (!StringsKt.isBlank(oldKey) && !set.contains(oldKey)) {
                // Cancelling needs only an intent and request code that match, which come from the
                // key, so a blank task is enough for the extras.
                PendingIntent stalePendingIntent = createPendingIntent(context, oldKey, new JarvisTask("", "", "", null, "", "", ""));
                context.getSystemService(AlarmManager.class).cancel(stalePendingIntent);
                stalePendingIntent.cancel();
            }
        }
        for (Alarm alarm : alarmsByKey.values()) {
            AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
            PendingIntent pendingIntent = createPendingIntent(context, alarm.key, alarm.task);
            // Alarm trigger times are in seconds; AlarmManager needs milliseconds.
            long triggerAt = alarm.triggerAt * 1000;
            // Exact alarms are used only on API 31+ when the app may schedule them; older versions
            // and a denied permission fall back to the inexact call. Type 0 is RTC_WAKEUP.
            if (Build.VERSION.SDK_INT >= 31 && alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(0, triggerAt, pendingIntent);
                continue;
            }
            alarmManager.setAndAllowWhileIdle(0, triggerAt, pendingIntent);
        }
        // Records exactly the keys scheduled now, which the next run compares against when it
        // cancels stale alarms; apply writes in the background.
        sharedPreferences.edit().putString(key, new JsonArray(CollectionsKt.toList(set)).toString()).apply();
    }
}
