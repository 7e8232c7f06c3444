/*
 * Java either wraps an existing ColorScheme, as materialTheme's default does, or passes all 36
 * colours as Long bit patterns to the secondary constructor. The Long fields are filled once from
 * scheme when the object is built, whichever constructor is used, since the secondary one
 * delegates to the primary. navigationColors is a mutable slot, kept apart from the scheme, that
 * callers fill later.
 */
package material

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * material3's ColorScheme for the Java callers: its colour roles as Color values (Java cannot call
 * the scheme's Color getters), and `ThemeColors(36 colours)` builds one as the ColorScheme
 * constructor does; [scheme] is the real one. [navigationColors] is where the navigation bar keeps
 * the item colours it builds from this scheme.
 */
class ThemeColors(@JvmField val scheme: ColorScheme) {
    /**
     * Java passes the 36 colours by position, so their order must follow this list; each is then
     * given to ColorScheme by name, and because all are Long, a swapped pair compiles and silently
     * trades two roles' colours.
     */
    constructor(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
        secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long, tertiary: Long,
        onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long, background: Long, onBackground: Long,
        surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, surfaceTint: Long,
        inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long, errorContainer: Long,
        onErrorContainer: Long, outline: Long, outlineVariant: Long, scrim: Long, surfaceBright: Long,
        surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long,
        surfaceContainerLowest: Long, surfaceDim: Long,
    ) : this(
        ColorScheme(
            primary = color(primary), onPrimary = color(onPrimary), primaryContainer = color(primaryContainer),
            onPrimaryContainer = color(onPrimaryContainer), inversePrimary = color(inversePrimary),
            secondary = color(secondary), onSecondary = color(onSecondary), secondaryContainer = color(secondaryContainer),
            onSecondaryContainer = color(onSecondaryContainer), tertiary = color(tertiary), onTertiary = color(onTertiary),
            tertiaryContainer = color(tertiaryContainer), onTertiaryContainer = color(onTertiaryContainer),
            background = color(background), onBackground = color(onBackground), surface = color(surface),
            onSurface = color(onSurface), surfaceVariant = color(surfaceVariant), onSurfaceVariant = color(onSurfaceVariant),
            surfaceTint = color(surfaceTint), inverseSurface = color(inverseSurface),
            inverseOnSurface = color(inverseOnSurface),
            error = color(error), onError = color(onError), errorContainer = color(errorContainer),
            onErrorContainer = color(onErrorContainer), outline = color(outline), outlineVariant = color(outlineVariant),
            scrim = color(scrim), surfaceBright = color(surfaceBright), surfaceContainer = color(surfaceContainer),
            surfaceContainerHigh = color(surfaceContainerHigh), surfaceContainerHighest = color(surfaceContainerHighest),
            surfaceContainerLow = color(surfaceContainerLow), surfaceContainerLowest = color(surfaceContainerLowest),
            surfaceDim = color(surfaceDim),
        ),
    )

    /**
     * Only the 23 roles from primary to error get fields; the rest, such as errorContainer,
     * outline, scrim and the surface containers, are read through scheme, for instance with
     * ThemeColorsKt.colorAt.
     */
    @JvmField val primary = scheme.primary.value.toLong()
    @JvmField val onPrimary = scheme.onPrimary.value.toLong()
    @JvmField val primaryContainer = scheme.primaryContainer.value.toLong()
    @JvmField val onPrimaryContainer = scheme.onPrimaryContainer.value.toLong()
    @JvmField val inversePrimary = scheme.inversePrimary.value.toLong()
    @JvmField val secondary = scheme.secondary.value.toLong()
    @JvmField val onSecondary = scheme.onSecondary.value.toLong()
    @JvmField val secondaryContainer = scheme.secondaryContainer.value.toLong()
    @JvmField val onSecondaryContainer = scheme.onSecondaryContainer.value.toLong()
    @JvmField val tertiary = scheme.tertiary.value.toLong()
    @JvmField val onTertiary = scheme.onTertiary.value.toLong()
    @JvmField val tertiaryContainer = scheme.tertiaryContainer.value.toLong()
    @JvmField val onTertiaryContainer = scheme.onTertiaryContainer.value.toLong()
    @JvmField val background = scheme.background.value.toLong()
    @JvmField val onBackground = scheme.onBackground.value.toLong()
    @JvmField val surface = scheme.surface.value.toLong()
    @JvmField val onSurface = scheme.onSurface.value.toLong()
    @JvmField val surfaceVariant = scheme.surfaceVariant.value.toLong()
    @JvmField val onSurfaceVariant = scheme.onSurfaceVariant.value.toLong()
    @JvmField val surfaceTint = scheme.surfaceTint.value.toLong()
    @JvmField val inverseSurface = scheme.inverseSurface.value.toLong()
    @JvmField val inverseOnSurface = scheme.inverseOnSurface.value.toLong()
    @JvmField val error = scheme.error.value.toLong()
    /**
     * Starts null and takes no part in equals or hashCode, so two ThemeColors with equal schemes
     * are equal even when only one holds item colours.
     */
    @JvmField var navigationColors: NavigationColors? = null

    /**
     * Equality is ColorScheme's own and hashCode is the scheme's hash, so the two stay consistent
     * in hashed collections.
     */
    override fun equals(other: Any?) = other is ThemeColors && other.scheme == scheme
    override fun hashCode() = scheme.hashCode()

    /**
     * The conversion lives here because the arguments of the secondary constructor's this(...)
     * call are evaluated before the instance exists, so they cannot call instance methods.
     */
    private companion object {
        // toULong keeps all 64 bits, so any Long read from these fields turns back into the
        // identical Color.
        fun color(value: Long) = Color(value.toULong())
    }
}
