/*
 * Provides two composable bodies chosen by kind: kind 0 draws the activity's main screen, and any
 * other kind wraps that screen in a Material theme picked from the system night mode. The themed
 * body reads dark mode from the configuration and schedules a status bar styling effect for that
 * mode. It then builds either a dark color set written out in full or a light one from a few seed
 * colors, and passes kind 0 as the theme's content. Both bodies skip work when Compose reports
 * unchanged inputs and skipping is allowed.
 */
package app.companion.ui;

import android.content.res.Configuration;

import com.cj.companion.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import material.DarkColorDefaults;
import material.ThemeColors;
import material.ThemeShapes;
import material.Themes;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import graphics.Colors;

public final class ThemeContent implements Function2 {
    /**
     * Zero renders the main screen directly, and every other value renders the themed wrapper.
     */
    public final int kind;
    public final MainActivity activity;

    public ThemeContent(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    // Skips only when the low two bits equal 2 and skipping is allowed; for
                    // example changed 2 may skip, while 0 or 3 always composes.
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        int stable = MainActivity.$stable;
                        activity.MainScreen(composer, 0);
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    // Uses the same skip rule as kind 0.
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        boolean darkTheme;
                        // uiMode is masked with 0x30 to get the night bits, and only 32, night
                        // mode on, selects dark, so undefined or day mode gives the light theme.
                        if ((((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 0x30) == 32) {
                            darkTheme = true;
                        } else {
                            darkTheme = false;
                        }
                        // The replace group keeps the remembered styler slot apart from the color
                        // and theme calls that follow.
                        composer.startReplaceGroup(-264072247);
                        // A new ThemeSideEffect is created whenever darkTheme or activity changes.
                        // This hands SideEffect a fresh instance on each theme switch.
                        boolean changedInputs = composer.changed(darkTheme) | composer.changedInstance(activity);
                        Object remembered = composer.rememberedValue();
                        if (changedInputs || remembered == Composer.Companion.getEmpty()) {
                            remembered = new StatusBarStyler(darkTheme, activity);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 effect = (Function0) remembered;
                        composer.endReplaceGroup();
                        // SideEffect runs the styler after every successful composition, so status
                        // bar styling follows each theme switch once the frame is applied.
                        EffectsKt.SideEffect(effect, composer, 0);
                        ThemeColors colorScheme;
                        // The dark scheme sets primary, the containers, secondary, background,
                        // surface and surfaceVariant itself, and takes every other role from
                        // DarkColorDefaults. Primary is also passed a second time after onSurfaceVariant.
                        if (darkTheme) {
                            // Each color is a packed ARGB long converted with Color.
                            long primary = ColorKt.Color(4294949023L);
                            long onPrimary = ColorKt.Color(4282917657L);
                            long primaryContainer = ColorKt.Color(4285154358L);
                            long onPrimaryContainer = ColorKt.Color(4294961115L);
                            long secondary = ColorKt.Color(4293313166L);
                            long background = ColorKt.Color(4281016604L);
                            long surface = ColorKt.Color(4281674019L);
                            long surfaceVariant = ColorKt.Color(4283053869L);
                            CompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
                            long inversePrimary = DarkColorDefaults.inversePrimary;
                            long onSecondary = DarkColorDefaults.onSecondary;
                            long secondaryContainer = DarkColorDefaults.secondaryContainer;
                            long onSecondaryContainer = DarkColorDefaults.onSecondaryContainer;
                            long tertiary = DarkColorDefaults.tertiary;
                            long onTertiary = DarkColorDefaults.onTertiary;
                            long tertiaryContainer = DarkColorDefaults.tertiaryContainer;
                            long onTertiaryContainer = DarkColorDefaults.onTertiaryContainer;
                            long onBackground = DarkColorDefaults.onBackground;
                            long onSurface = DarkColorDefaults.onSurface;
                            long onSurfaceVariant = DarkColorDefaults.onSurfaceVariant;
                            long inverseSurface = DarkColorDefaults.inverseSurface;
                            long inverseOnSurface = DarkColorDefaults.inverseOnSurface;
                            long error = DarkColorDefaults.error;
                            long onError = DarkColorDefaults.onError;
                            long errorContainer = DarkColorDefaults.errorContainer;
                            long onErrorContainer = DarkColorDefaults.onErrorContainer;
                            long outline = DarkColorDefaults.outline;
                            long outlineVariant = DarkColorDefaults.outlineVariant;
                            long scrim = DarkColorDefaults.scrim;
                            long surfaceBright = DarkColorDefaults.surfaceBright;
                            long surfaceContainerHigh = DarkColorDefaults.surfaceContainerHigh;
                            long surfaceContainerHighest = DarkColorDefaults.surfaceContainerHighest;
                            long surfaceContainerLow = DarkColorDefaults.surfaceContainerLow;
                            long surfaceContainerLowest = DarkColorDefaults.surfaceContainerLowest;
                            long surfaceDim = DarkColorDefaults.surfaceDim;
                            long surfaceContainer = DarkColorDefaults.surfaceContainer;
                            // Arguments are positional, so their order must match the ThemeColors
                            // constructor exactly; swapping two longs still compiles but changes
                            // which role gets which color.
                            colorScheme = new ThemeColors(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                                    secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                                    tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                                    surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, error, onError,
                                    errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright,
                                    surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                                    surfaceContainerLowest, surfaceDim);
                        } else {
                            // The light scheme is derived by lightThemeColors from eight colors
                            // and a final integer argument, instead of listing every role.
                            colorScheme = Themes.lightThemeColors(ColorKt.Color(4288173375L), Colors.white, ColorKt.Color(4294303184L),
                                    ColorKt.Color(4283049757L), ColorKt.Color(4287458367L), ColorKt.Color(4294965489L),
                                    ColorKt.Color(4294966520L), ColorKt.Color(4294043614L), -172080);
                        }
                        // The first three shape slots use corner sizes 14, 22 and 28, and the
                        // nested kind 0 content is held by rememberComposableLambda under a fixed
                        // key, so the theme receives a stable lambda across recompositions.
                        Themes.materialTheme(colorScheme, new ThemeShapes(Themes.roundedCornerShape(14), Themes.roundedCornerShape(22), Themes.roundedCornerShape(28), 17), null,
                                ComposableLambdaKt.rememberComposableLambda(-1099731612, true, new ThemeContent(activity, 0), composer, 54), composer, 3072, 4);
                    }
                    return unit;
                }
        }
    }
}
