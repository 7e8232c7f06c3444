/*
 * Receives the inline reply typed into a notification and hands the trimmed text, together with a
 * profile id, to AgentService, which is started as a foreground service.
 */
package com.cj.companion;

import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.companion.ui.CompanionStore;

/**
 * The "告诉知安…" reply on the connection notification. The typed text goes to AgentService as
 * jarvis_input, which asks the assistant and shows its answer.
 */
public final class QuickInputReceiver extends BroadcastReceiver {
    public static final int $stable = 0;

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Bundle results = RemoteInput.getResultsFromIntent(intent);
        CharSequence typed = results == null ? null : results.getCharSequence("jarvis_input");
        // An intent with no reply results, or with empty or whitespace-only text, starts nothing.
        if (typed == null || typed.toString().isBlank()) {
            return;
        }
        // The profile carried by the intent wins; the stored current profile is used only when the
        // intent carries none.
        String profileId = intent.getStringExtra("profile_id");
        if (profileId == null) {
            profileId = CompanionStore.getProfileId(context);
        }
        context.startForegroundService(new Intent(context, AgentService.class)
                .putExtra("jarvis_input", typed.toString().trim())
                .putExtra("input_profile", profileId));
    }
}
