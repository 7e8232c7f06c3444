package material

import androidx.compose.material3.ColorScheme

/** material3's ColorScheme under an invented name (see [ColorPalette]): primary, and warning = error. */
open class AppColors(scheme: ColorScheme) : ColorPalette(scheme) {
    @JvmField val primary = scheme.primary.value.toLong()
    @JvmField val warning = scheme.error.value.toLong()
}
