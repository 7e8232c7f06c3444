/*
 * Colors the status and navigation bars with one ARGB value chosen by the dark flag, then adjusts
 * the decor view's system-UI flags. The 0x2010 bits are cleared and other bits are kept, and 8208,
 * which equals 0x2010, is ORed back only when dark is false.
 */
package app.companion.ui;

import android.app.Activity;

import com.cj.companion.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.ColorKt;
import graphics.Colors;

public final class StatusBarStyler implements Function0 {
    public final boolean dark;
    public final MainActivity activity;

    public StatusBarStyler(boolean z, MainActivity mainActivity) {
        this.dark = z;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        boolean z = this.dark;
        // Both bars receive this same color.
        int color = Colors.toArgb(ColorKt.Color(z ? 4281016604L : 4294965489L));
        Activity activity = this.activity;
        activity.getWindow().setStatusBarColor(color);
        activity.getWindow().setNavigationBarColor(color);
        // Dark bar icons (flags 0x2010) are set only for the light theme.
        activity.getWindow().getDecorView()
                .setSystemUiVisibility((z ? 0 : 8208) | activity.getWindow().getDecorView().getSystemUiVisibility() & ~0x2010);
        return Unit.INSTANCE;
    }
}
