/*
 * A click handler that acts by kind: it either reloads the reply receipts through
 * MainActivityJoins, or acts on the computer's connection state, which it reads from a HealthState
 * when clicked. The shared state is typed loosely: kind 1 hands it to reloadReceipts as the
 * receipts state, and every other kind casts it to HealthState.
 */
package app.companion.ui;

import android.content.Intent;

import com.cj.companion.AgentService;
import com.cj.companion.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * Kind 0 is the home tab's connection chip: while the computer is online it opens the battery
 * settings, so the connection can stay up in the background; while it is offline it starts the
 * connection service. Kind 1 is the reply-record card's button (刷新): it loads the records from the
 * computer again, or the saved ones when the computer cannot be reached.
 */
public final class ActivityStateLambda implements Function0 {
    public final MainActivity activity;
    public final MutableState state;
    public final int kind;

    public ActivityStateLambda(MainActivity activity, MutableState state, int kind) {
        this.activity = activity;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 1) {
            app.MainActivityJoins.reloadReceipts(activity, state);
        } else if (((HealthState) state.getValue()).online) {
            MainActivity.openBatteryOptimizationSettings(activity);
        } else {
            // Under Android's rules, a service started with startForegroundService must call
            // startForeground soon after it starts.
            activity.startForegroundService(new Intent(activity, AgentService.class));
        }
        return Unit.INSTANCE;
    }
}
