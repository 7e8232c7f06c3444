/*
 * Restores the app's background work after the device boots or the app package is replaced; any
 * other action is ignored. It reschedules reminders for the current profile's cached tasks,
 * restores snoozed approvals and refreshes the widgets. It then starts the AgentService foreground
 * service if both token and server are non-blank. Scheduling, snooze restore and the service start
 * each run in their own try block, so a failure in one only appends a diagnostic log line and the
 * following steps still run.
 */
package com.cj.companion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.companion.ui.CompanionStore;
import app.companion.ui.CompanionUi;
import app.companion.ui.ReminderSchedulerKt;
import app.util.Results;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BootReceiver extends BroadcastReceiver {
    public static final int $stable = 0;

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Object unit = Unit.INSTANCE;
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED") || Intrinsics.areEqual(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED")) {
            String profileId = CompanionStore.getProfileId(context);
            Object scheduleResult;
            try {
                ReminderSchedulerKt.scheduleAll(context, CompanionStore.loadCachedTasks(context, profileId), profileId);
                scheduleResult = unit;
            } catch (Throwable e) {
                scheduleResult = ResultKt.createFailure(e);
            }
            if (Results.exceptionOrNull(scheduleResult) != null) {
                CompanionStore.appendDiagnosticLog(context, "本地提醒恢复失败，请检查精确提醒权限");
            }
            Object restoreResult;
            try {
                CompanionStore.restoreSnoozedApprovals(context);
                restoreResult = unit;
            } catch (Throwable e) {
                restoreResult = ResultKt.createFailure(e);
            }
            if (Results.exceptionOrNull(restoreResult) != null) {
                CompanionStore.appendDiagnosticLog(context, "稍后提醒恢复失败，请检查提醒权限");
            }
            // Widgets are refreshed before the credential check, so this happens even when the
            // service is not started.
            CompanionUi.refreshWidgets(context);
            // The service is started only when both token and server pass the StringsKt.isBlank check.
            if (StringsKt.isBlank(CompanionStore.getToken(context)) || StringsKt.isBlank(CompanionStore.getServer(context))) {
                return;
            }
            // A status text is written to the cached_health preference before the service start is
            // attempted, so it is stored even if that start then fails.
            context.getSharedPreferences("cj_companion", 0).edit().putString("cached_health", "手机已启动，正在自动连接电脑…").apply();
            // startResult stays Unit unless startForegroundService throws, so only a thrown
            // failure is logged.
            Object startResult = unit;
            try {
                context.startForegroundService(new Intent(context, AgentService.class));
            } catch (Throwable e) {
                startResult = ResultKt.createFailure(e);
            }
            if (Results.exceptionOrNull(startResult) != null) {
                CompanionStore.appendDiagnosticLog(context, "系统暂未允许后台启动，请打开知安恢复连接");
            }
        }
    }
}
