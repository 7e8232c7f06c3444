/*
 * Keeps the seven navigation item colours as Long bit patterns that Java can build and store, and
 * rebuilds a NavigationBarItemColors from them whenever colors is read.
 */
package material

import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.ui.graphics.Color

/**
 * material3's NavigationBarItemColors for the Java callers: the seven colours as Color values;
 * [colors] is the real one.
 */
class NavigationColors(
    @JvmField val selectedIcon: Long,
    @JvmField val selectedText: Long,
    @JvmField val selectedIndicator: Long,
    @JvmField val unselectedIcon: Long,
    @JvmField val unselectedText: Long,
    @JvmField val disabledIcon: Long,
    @JvmField val disabledText: Long,
) {
    /**
     * The arguments are positional, in NavigationBarItemColors' constructor order, so swapping two
     * here swaps the colours drawn.
     */
    val colors
        get() = NavigationBarItemColors(
            color(selectedIcon), color(selectedText), color(selectedIndicator), color(unselectedIcon), color(unselectedText),
            color(disabledIcon), color(disabledText),
        )

    private fun color(value: Long) = Color(value.toULong())
}
