package H

import androidx.compose.material3.ColorScheme

/**
 * material3's ColorScheme under its shortened name: [a] to [w] are its colours in constructor
 * order, primary to error, as Color values.
 */
class a0_2(@JvmField val scheme: ColorScheme) {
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
}
