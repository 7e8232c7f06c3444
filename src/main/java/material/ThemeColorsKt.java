/*
 * Lets Java read any role of a ThemeColors by number, even the roles that have no Long field.
 */
package material;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

/**
 * material3's ColorSchemeKt for the Java callers: colorAt = fromToken (internal to material3, so
 * reached through its JVM name).
 */
public final class ThemeColorsKt {
    private ThemeColorsKt() {}


    /** The colour of the {@code token}-th colour role (counted from 1, in ColorSchemeKeyTokens order), as a Color value. */
    public static long colorAt(ThemeColors colors, int token) {
        // token 1 reads values()[0]; 0, a negative number or a number past the last constant
        // throws ArrayIndexOutOfBoundsException.
        return ColorSchemeKt.fromToken(colors.scheme, ColorSchemeKeyTokens.values()[token - 1]);
    }
}
