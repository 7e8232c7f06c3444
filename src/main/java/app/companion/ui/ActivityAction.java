/*
 * Maps a settings button's kind to its handler when clicked. Kind 1 and the default branch hand
 * off to ActivityActions with kinds 1 and 5, and its result becomes this call's result. Kinds 2 to
 * 4 call static MainActivity helpers and return Unit.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The settings buttons by kind: 1 scans the computer's pairing QR code, 2 opens the notification
 * listener settings, 3 the battery optimisation settings, 4 the exact-alarm permission, and any other
 * kind asks to pin the reply widget.
 */
public final class ActivityAction implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public ActivityAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 1 to 4, including 0 and negative values, takes the default branch.
        switch (kind) {
            case 1:
                return new ActivityActions(activity, 1).invoke();
            case 2:
                MainActivity.openNotificationListenerSettings(activity);
                return Unit.INSTANCE;
            case 3:
                MainActivity.openBatteryOptimizationSettings(activity);
                return Unit.INSTANCE;
            case 4:
                MainActivity.requestExactAlarmPermission(activity);
                return Unit.INSTANCE;
            default:
                return new ActivityActions(activity, 5).invoke();
        }
    }
}
