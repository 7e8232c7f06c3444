/*
 * Composable body for the bottom navigation bar. Unless hidden is true, it draws a navigationBar
 * in the current theme's surface color. The bar's items come from a TabContent of kind 0, which
 * shares this tabState and activity, so item clicks and the selected tab read and write the same
 * state.
 */
package app.companion.ui;

import com.cj.companion.MainActivity;

import material.NavigationComponents;
import material.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class BottomBarContent implements Function2 {
    public final boolean hidden;
    public final MutableIntState tabState;

    public BottomBarContent(boolean z, MutableIntState buttonState, MainActivity mainActivity) {
        this.hidden = z;
        this.tabState = buttonState;
        this.activity = mainActivity;
    }

    public final MainActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the whole body when the change flags show no new input and the composer allows
        // skipping. When hidden is true, nothing at all is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (!this.hidden) {
            NavigationComponents.navigationBar(null, new ThemeColors((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).surface, 0L, 8, null,
                    ComposableLambdaKt.rememberComposableLambda(1843831928, true, new TabContent(0, this.tabState, this.activity), composer, 54), composer,
                    199680);
        }
        return Unit.INSTANCE;
    }
}
