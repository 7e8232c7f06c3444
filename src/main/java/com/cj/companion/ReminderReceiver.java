/*
 * Turns one reminder broadcast into one notification. The intent supplies the task id, profile,
 * title and deadline, and the receiver builds a tap target into MainActivity and a notification on
 * the task_reminders channel. Both the PendingIntent request code and the notification id are the
 * hash of "reminder:" plus the task id, so they stay the same for every reminder of a task.
 * Because of that, FLAG_UPDATE_CURRENT matters: a later broadcast refreshes the extras of the
 * existing PendingIntent instead of leaving the earlier ones in place.
 */
package com.cj.companion;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.companion.ui.CompanionStore;

import pairing.RelativeTimeFormatter;

/**
 * A task-deadline alarm set by ReminderSchedulerKt (a reminder before the deadline, at the
 * deadline, or after a snooze) fires here and shows the task on the task_reminders channel.
 */
public final class ReminderReceiver extends BroadcastReceiver {
    public static final int $stable = 0;

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String taskId = intent.getStringExtra("task_id");
        // A missing profile id never equals the current profile, so such a broadcast is dropped by
        // the check below.
        String profileId = intent.getStringExtra("profile_id");
        // Reminders of another profile are dropped, like its approvals.
        if (taskId == null || !CompanionStore.getProfileId(context).equals(profileId)) {
            return;
        }
        String title = intent.getStringExtra("task_title");
        // Tapping opens the task in the tasks page.
        PendingIntent open = PendingIntent.getActivity(
                context,
                ("reminder:" + taskId).hashCode(),
                new Intent(context, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("open_page", 2)
                        .putExtra("profile_id", profileId)
                        .putExtra("task_id", taskId),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The content text is the deadline as RelativeTimeFormatter formats it, and a missing
        // title falls back to a fixed heading; auto-cancel removes the notification once it is
        // tapped.
        Notification notification = new Notification.Builder(context, "task_reminders")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title == null ? "任务提醒" : title)
                .setContentText(RelativeTimeFormatter.formatRelative(intent.getStringExtra("task_deadline")))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        // One notification per task: a later reminder of the same task replaces it.
        context.getSystemService(NotificationManager.class).notify(("reminder:" + taskId).hashCode(), notification);
    }
}
