package material

import androidx.compose.material3.Typography

/**
 * material3's Typography under an invented name, with its styles under the names some screens read:
 * titleStyle and typography = titleMedium, bodyStyle and colors = bodyMedium, labelStyle =
 * labelLarge, hintStyle = bodySmall. H.J1_2, its shortened name, extends it, so the Typography that
 * Compose provides (app.util.Bridge.into) goes by both names.
 */
open class AppTheme(@JvmField val real: Typography) {
    @JvmField val titleStyle = real.titleMedium
    @JvmField val bodyStyle = real.bodyMedium
    @JvmField val labelStyle = real.labelLarge
    @JvmField val hintStyle = real.bodySmall
    @JvmField val typography = real.titleMedium
    @JvmField val colors = real.bodyMedium

    override fun equals(other: Any?) = other is AppTheme && other.real == real
    override fun hashCode() = real.hashCode()
}
