package material

import androidx.compose.material3.ColorScheme

/**
 * material3's ColorScheme under an invented name (see [ColorPalette]): surface, onSurface and
 * onSurfaceVariant, and [navigationColors], where the navigation bar keeps the item colours it
 * builds from this scheme.
 */
open class ThemeColors(scheme: ColorScheme) : AppColors(scheme) {
    @JvmField val surface = scheme.surface.value.toLong()
    @JvmField val onSurface = scheme.onSurface.value.toLong()
    @JvmField val onSurfaceVariant = scheme.onSurfaceVariant.value.toLong()
    @JvmField var navigationColors: NavigationColors? = null
}
