package material;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import runtime.LocalKey;

/**
 * material3's ColorSchemeKt under an invented name: localColors = LocalColorScheme, colorAt =
 * fromToken (both internal to material3, so reached through their JVM names).
 */
public final class ThemeColorsKt {
    private ThemeColorsKt() {}

    public static final LocalKey localColors = new LocalKey(ColorSchemeKt.getLocalColorScheme());

    /** The colour of the {@code token}-th colour role (counted from 1, in ColorSchemeKeyTokens order), as a Color value. */
    public static long colorAt(ThemeColors colors, int token) {
        return ColorSchemeKt.fromToken(colors.scheme, ColorSchemeKeyTokens.values()[token - 1]);
    }
}
