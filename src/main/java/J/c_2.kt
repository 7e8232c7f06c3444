package J

import androidx.compose.material3.darkColorScheme

/**
 * The colours the app's dark theme takes for the roles it does not set itself: material3's dark
 * colour scheme defaults, as Color values. a error, b errorContainer, c inverseOnSurface,
 * d inversePrimary, e inverseSurface, f onBackground, g onError, h onErrorContainer, i onSecondary,
 * j onSecondaryContainer, k onSurface, l onSurfaceVariant, m onTertiary, n onTertiaryContainer,
 * o outline, p outlineVariant, q scrim, r secondaryContainer, s surfaceBright, t surfaceContainerHigh,
 * u surfaceContainerHighest, v surfaceContainerLow, w surfaceContainerLowest, x surfaceDim,
 * y surfaceContainer, z tertiary, A tertiaryContainer.
 */
object c_2 {
    private val dark = darkColorScheme()

    @JvmField val a = dark.error.value.toLong()
    @JvmField val b = dark.errorContainer.value.toLong()
    @JvmField val c = dark.inverseOnSurface.value.toLong()
    @JvmField val d = dark.inversePrimary.value.toLong()
    @JvmField val e = dark.inverseSurface.value.toLong()
    @JvmField val f = dark.onBackground.value.toLong()
    @JvmField val g = dark.onError.value.toLong()
    @JvmField val h = dark.onErrorContainer.value.toLong()
    @JvmField val i = dark.onSecondary.value.toLong()
    @JvmField val j = dark.onSecondaryContainer.value.toLong()
    @JvmField val k = dark.onSurface.value.toLong()
    @JvmField val l = dark.onSurfaceVariant.value.toLong()
    @JvmField val m = dark.onTertiary.value.toLong()
    @JvmField val n = dark.onTertiaryContainer.value.toLong()
    @JvmField val o = dark.outline.value.toLong()
    @JvmField val p = dark.outlineVariant.value.toLong()
    @JvmField val q = dark.scrim.value.toLong()
    @JvmField val r = dark.secondaryContainer.value.toLong()
    @JvmField val s = dark.surfaceBright.value.toLong()
    @JvmField val t = dark.surfaceContainerHigh.value.toLong()
    @JvmField val u = dark.surfaceContainerHighest.value.toLong()
    @JvmField val v = dark.surfaceContainerLow.value.toLong()
    @JvmField val w = dark.surfaceContainerLowest.value.toLong()
    @JvmField val x = dark.surfaceDim.value.toLong()
    @JvmField val y = dark.surfaceContainer.value.toLong()
    @JvmField val z = dark.tertiary.value.toLong()
    @JvmField val A = dark.tertiaryContainer.value.toLong()
}
