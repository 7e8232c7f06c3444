package material

import androidx.compose.material3.ColorScheme

/**
 * material3's ColorScheme under an invented name: mutedColor = onSurfaceVariant, accentColor =
 * primary, as Color values. AppColors, ThemeColors and H.a0_2 (the shortened name) extend it in
 * turn, so the ColorScheme that Compose provides (app.util.Bridge.into) goes by all four names.
 */
open class ColorPalette(@JvmField val scheme: ColorScheme) {
    @JvmField val mutedColor = scheme.onSurfaceVariant.value.toLong()
    @JvmField val accentColor = scheme.primary.value.toLong()

    override fun equals(other: Any?) = other is ColorPalette && other.scheme == scheme
    override fun hashCode() = scheme.hashCode()
}
