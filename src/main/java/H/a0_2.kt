package H

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * material3's ColorScheme under its shortened name: [a] to [w] are its colours in constructor
 * order, primary to error, as Color values ([p_3] is surface again). `new a0_2(36 colours)` is the
 * ColorScheme constructor. It is also material.ThemeColors, AppColors and ColorPalette.
 */
class a0_2(scheme: ColorScheme) : material.ThemeColors(scheme) {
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

    @JvmField val a = scheme.primary.value.toLong()
    @JvmField val b = scheme.onPrimary.value.toLong()
    @JvmField val c = scheme.primaryContainer.value.toLong()
    @JvmField val d = scheme.onPrimaryContainer.value.toLong()
    @JvmField val e = scheme.inversePrimary.value.toLong()
    @JvmField val f = scheme.secondary.value.toLong()
    @JvmField val g = scheme.onSecondary.value.toLong()
    @JvmField val h = scheme.secondaryContainer.value.toLong()
    @JvmField val i = scheme.onSecondaryContainer.value.toLong()
    @JvmField val j = scheme.tertiary.value.toLong()
    @JvmField val k = scheme.onTertiary.value.toLong()
    @JvmField val l = scheme.tertiaryContainer.value.toLong()
    @JvmField val m = scheme.onTertiaryContainer.value.toLong()
    @JvmField val n = scheme.background.value.toLong()
    @JvmField val o = scheme.onBackground.value.toLong()
    @JvmField val p = scheme.surface.value.toLong()
    @JvmField val q = scheme.onSurface.value.toLong()
    @JvmField val r = scheme.surfaceVariant.value.toLong()
    @JvmField val s = scheme.onSurfaceVariant.value.toLong()
    @JvmField val t = scheme.surfaceTint.value.toLong()
    @JvmField val u = scheme.inverseSurface.value.toLong()
    @JvmField val v = scheme.inverseOnSurface.value.toLong()
    @JvmField val w = scheme.error.value.toLong()
    @JvmField val p_3 = p

    private companion object {
        fun color(value: Long) = Color(value.toULong())
    }
}
