/*
 * Reacts to an approval reminder broadcast by showing that approval's notification again. The
 * approval_json extra is parsed inside a try block that turns any failure into null. The receiver
 * stops on a parse failure, a blank approval_id, or a current profile other than cj. Otherwise it
 * clears the stored snooze for that id before showing the notification.
 */
package com.cj.companion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.companion.ui.CompanionStore;
import app.companion.ui.CompanionUi;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import json.JsonObject;

public final class ApprovalReminderReceiver extends BroadcastReceiver {
    public static final int $stable = 0;

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Object result;
        try {
            String stringExtra = intent.getStringExtra("approval_json");
            result = new JsonObject(stringExtra == null ? "" : stringExtra);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // Works like runCatching followed by getOrNull: a Failure is swapped for null, so the cast
        // below only ever sees a JsonObject or null.
        if (result instanceof Failure) {
            result = null;
        }
        JsonObject jsonObject = (JsonObject) result;
        if (jsonObject == null) {
            return;
        }
        String approvalId = jsonObject.optString("approval_id", "");
        if (StringsKt.isBlank(approvalId) || !CompanionStore.getProfileId(context).equals("cj")) {
            return;
        }
        CompanionStore.clearApprovalSnooze(context, approvalId);
        CompanionUi.notifications.showApprovalNotification(context, jsonObject);
    }
}
