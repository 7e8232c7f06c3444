/*
 * Runs one of three click handlers, chosen by kind, when invoked as a no-argument Kotlin function.
 * Subject and data are read as different types in each kind. Kind 0 launches a task-completion
 * coroutine in the scope held in subject. Kind 1 treats subject as a setup entry name and either
 * opens a system screen or records the entry's detail and starts the agent service. Kind 2 checks
 * a notification mode and saves it for a name under the current profile. Results reach the UI only
 * through the two MutableState fields passed in, and any other kind does nothing.
 */
package app.companion.ui;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.cj.companion.AgentService;
import com.cj.companion.MainActivity;
import com.cj.companion.ReplyWidget;

import java.util.List;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import json.JsonObject;
import androidx.compose.runtime.MutableState;

public final class ClickAction implements Function0 {
    /**
     * Selects the branch in invoke; the five-argument constructor fixes it at 2, and the
     * six-argument one takes it from the caller.
     */
    public final int kind;
    public final MainActivity activity;
    /**
     * Holds a CoroutineScope for kind 0 and a name String for kinds 1 and 2; invoke casts it
     * without checking, so a value that does not match the kind fails with ClassCastException.
     */
    public final Object subject;
    /**
     * Holds a JarvisTask for kind 0, a CheckItem for kind 1 names not matched by the switch, and a
     * mode String for kind 2.
     */
    public final Object data;
    /**
     * Receives the item's detail in kind 1 and the saved mode in kind 2; kind 0 only hands it to
     * the completion job.
     */
    public final MutableState valueState;
    /**
     * Kind 1 sets it to an empty list after trying to start the service, kind 2 sets it to false,
     * and kind 0 passes it to the job.
     */
    public final MutableState statusState;

    public ClickAction(MainActivity activity, String name, String mode, MutableState valueState, MutableState statusState) {
        kind = 2;
        this.activity = activity;
        subject = name;
        this.data = mode;
        this.valueState = valueState;
        this.statusState = statusState;
    }

    public ClickAction(Object subject, MainActivity activity, Object data, MutableState valueState, MutableState statusState, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.activity = activity;
        this.data = data;
        this.valueState = valueState;
        this.statusState = statusState;
    }

    @Override
    public final Object invoke() {
        MutableState statusState = this.statusState;
        MutableState valueState = this.valueState;
        MainActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        Object subject = this.subject;
        Object data = this.data;
        switch (kind) {
            case 0:
                {
                    JarvisTask item = (JarvisTask) data;
                    MutableState status = this.statusState;
                    MainActivity owner = this.activity;
                    MutableState value = this.valueState;
                    CompleteTaskAction job = new CompleteTaskAction(owner, item, value, status, null);
                    // The job runs in the caller's scope with no extra context, so it is cancelled
                    // with that scope, and invoke returns before the job finishes.
                    BuildersKt.launch((CoroutineScope) subject, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                    return unit;
                }
            case 1:
                {
                    String name = (String) subject;
                    switch (name) {
                        case "\u7cfb\u7edf\u901a\u77e5\u6743\u9650":
                            // The runtime permission request is made only on API 33 and above; on
                            // older versions this entry does nothing.
                            if (Build.VERSION.SDK_INT >= 33) {
                                activity.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                            }
                            return unit;
                        case "Widget":
                            {
                                int stable = MainActivity.$stable;
                                activity.getClass();
                                AppWidgetManager manager = AppWidgetManager.getInstance(activity);
                                ComponentName provider = new ComponentName(activity, ReplyWidget.class);
                                // Pinning is requested only where the launcher reports support;
                                // otherwise the click has no visible effect.
                                if (manager.isRequestPinAppWidgetSupported()) {
                                    manager.requestPinAppWidget(provider, null, null);
                                }
                                return unit;
                            }
                        case "\u540e\u53f0\u8fd0\u884c":
                            MainActivity.openBatteryOptimizationSettings(activity);
                            return unit;
                        case "\u7cbe\u786e\u63d0\u9192":
                            MainActivity.requestExactAlarmPermission(activity);
                            return unit;
                        case "\u901a\u77e5\u8bfb\u53d6":
                            MainActivity.openNotificationListenerSettings(activity);
                            return unit;
                        default:
                            break;
                    }
                    // Names matched by the switch return early, so only other names reach this
                    // cast, and their data must be a CheckItem.
                    CheckItem item = (CheckItem) data;
                    int stable = MainActivity.$stable;
                    valueState.setValue(item.detail);
                    // Connection-related entries need the agent service running
                    if (SetsKt.setOf(new String[]{"WebSocket", "\u540c\u6b65", "Windows", "Relay"}).contains(name)) {
                        RelayClient.init(activity);
                        // A failure to start the foreground service is caught and wrapped in a
                        // Kotlin failure value that is dropped, so the click goes on and still
                        // clears statusState.
                        try {
                            activity.startForegroundService(new Intent(activity, AgentService.class));
                        } catch (Throwable error) {
                            ResultKt.createFailure(error);
                        }
                        statusState.setValue(EmptyList.INSTANCE);
                    }
                    return unit;
                }
            case 2:
                {
                    String fallback = "{}";
                    Intrinsics.checkNotNullParameter(activity, "context");
                    String name = (String) subject;
                    Intrinsics.checkNotNullParameter(name, "name");
                    String mode = (String) data;
                    Intrinsics.checkNotNullParameter(mode, "mode");
                    // Only the three listed modes are accepted; any other value throws before
                    // preferences are read.
                    if (!SetsKt.setOf(new String[]{"OFF", "IMPORTANT_ONLY", "FULL_ANALYSIS"}).contains(mode)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    SharedPreferences preferences = activity.getSharedPreferences("cj_companion", 0);
                    // Modes are kept per profile, so each profile id gets its own JSON object
                    // under its own key.
                    String key = "notification_modes_".concat(CompanionStore.getProfileId(activity));
                    Object parsed;
                    try {
                        String stored;
                        // A missing entry defaults to an empty JSON object, and a parse error is
                        // captured as a failure value instead of being thrown.
                        parsed = new JsonObject((stored = preferences.getString(key, "{}")) != null ? stored : fallback);
                    } catch (Throwable error) {
                        parsed = ResultKt.createFailure(error);
                    }
                    // Fall back to an empty object when the stored modes can't be parsed
                    JsonObject emptyModes = new JsonObject();
                    JsonObject modes = (JsonObject) (parsed instanceof Failure ? emptyModes : parsed);
                    modes.put(name, mode);
                    // The whole updated object is written back as one string; apply() commits
                    // asynchronously, so the UI states below change without waiting for the write.
                    preferences.edit().putString(key, modes.toString()).apply();
                    valueState.setValue(mode);
                    statusState.setValue(Boolean.FALSE);
                    return unit;
                }
            // Kinds other than 0, 1 and 2 return Unit without side effects.
            default:
                {
                    return unit;
                }
        }
    }
}
