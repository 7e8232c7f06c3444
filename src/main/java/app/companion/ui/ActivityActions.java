/*
 * Zero-argument callbacks for MainActivity, with one behaviour per kind: create the health-status
 * state, launch the QR pairing scanner, open one of three settings screens, or ask the launcher to
 * pin the reply widget. Every kind returns Unit except kind 0, which returns a new Compose
 * MutableState. Callers therefore need kind 0 only where a state value is expected, such as a
 * remember initializer.
 */
package app.companion.ui;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import com.cj.companion.MainActivity;
import com.cj.companion.ReplyWidget;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.SnapshotStateKt;

public final class ActivityActions implements Function0 {
    /**
     * 0 creates state, 1 scans, 2 to 4 open settings screens, and any other value pins the widget.
     */
    public final int kind;
    public final MainActivity activity;

    public ActivityActions(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    int stable = MainActivity.$stable;
                    // structuralEqualityPolicy means that writing a health value equal to the
                    // current one triggers no recomposition.
                    return SnapshotStateKt.mutableStateOf(CompanionStore.loadHealthStatus(activity), SnapshotStateKt.structuralEqualityPolicy());
                }
            case 1:
                {
                    ActivityResultLauncher launcher = activity.scanLauncher;
                    ScanOptions options = new ScanOptions();
                    // Limiting the scanner to QR_CODE keeps it from decoding other barcode
                    // formats.
                    options.setDesiredBarcodeFormats(Arrays.asList(new String[]{"QR_CODE"}));
                    options.addExtra("PROMPT_MESSAGE",
                            "\u626b\u63cf\u7535\u8111\u4e0a\u77e5\u5b89\u7684\u914d\u5bf9\u4e8c\u7ef4\u7801");
                    options.addExtra("BEEP_ENABLED", Boolean.FALSE);
                    // The scan result arrives through the callback that scanLauncher was
                    // registered with, not as this method's return value.
                    launcher.launch(options);
                    return unit;
                }
            case 2:
                MainActivity.openNotificationSettings(activity);
                return unit;
            case 3:
                MainActivity.openNotificationListenerSettings(activity);
                return unit;
            case 4:
                MainActivity.openBatteryOptimizationSettings(activity);
                return unit;
            default:
                {
                    int stable = MainActivity.$stable;
                    activity.getClass();
                    AppWidgetManager manager = AppWidgetManager.getInstance(activity);
                    ComponentName widget = new ComponentName(activity, ReplyWidget.class);
                    // On launchers without pin support, the request is skipped silently and Unit
                    // is still returned.
                    if (manager.isRequestPinAppWidgetSupported()) {
                        // The null extras and null callback mean no result is delivered back after
                        // pinning.
                        manager.requestPinAppWidget(widget, null, null);
                    }
                    return unit;
                }
        }
    }
}
