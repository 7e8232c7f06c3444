/*
 * Handles a widget button broadcast for one cached task. The broadcast ends silently when the task
 * id or profile id is missing, when the profile is not the current one, or when the task is no
 * longer cached. A snooze runs at once on the main thread and then refreshes the widgets; a
 * completion moves to an IO coroutine.
 */
package com.cj.companion

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.companion.ui.CompanionStore
import app.companion.ui.CompanionUi
import app.companion.ui.ReminderSchedulerKt
import app.companion.ui.TaskCompleteHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The next-task widget's buttons: task_action "hour" snoozes the task's reminder for one hour;
 * otherwise the task is completed on the computer, the receiver kept alive by goAsync until
 * TaskCompleteHandler finishes it.
 */
class WidgetActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val taskId = intent.getStringExtra("task_id") ?: return
        val profileId = intent.getStringExtra("profile_id") ?: return
        // A button left from another profile's widget does nothing.
        if (profileId != CompanionStore.getProfileId(context)) return
        // The task comes from the cached list rather than from a fetch, so a task that has left
        // the cache is ignored.
        val task = CompanionStore.loadCachedTasks(context, profileId).firstOrNull { it.id == taskId } ?: return
        if (intent.getStringExtra("task_action") == "hour") {
            ReminderSchedulerKt.snooze(context, profileId, task)
            CompanionUi.refreshWidgets(context)
            return
        }
        // goAsync must be called before onReceive returns; the PendingResult is passed to
        // TaskCompleteHandler so the broadcast stays open until that handler finishes it.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            TaskCompleteHandler(context, task, "complete:$taskId", pending).complete()
        }
    }
}
