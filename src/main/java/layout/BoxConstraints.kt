/*
 * Wraps a BoxWithConstraintsScope and delegates its members to it. The width constraint is exposed
 * as a plain long, with -1 meaning unbounded, and the static helpers read that long back.
 */
package layout

import androidx.compose.foundation.layout.BoxWithConstraintsScope

/**
 * A BoxWithConstraintsScope's constraints for the Java callers, whose Constraints members are
 * mangled: [maxWidthPixels] is the maximum width in pixels (-1 when unbounded), which
 * [hasBoundedWidth] and [maxWidth] read; [toDp] turns pixels into dp at the density the
 * constraints were measured with.
 */
class BoxConstraints(@JvmField val scope: BoxWithConstraintsScope) : BoxWithConstraintsScope by scope {
    @JvmField val maxWidthPixels: Long = if (scope.constraints.hasBoundedWidth) scope.constraints.maxWidth.toLong() else -1L

    fun toDp(pixels: Int): Float {
        val maxPixels = scope.constraints.maxWidth
        // Scales the pixels by the ratio of the maximum width in dp to the maximum width in
        // pixels. For example, 300 px with a 1080 px = 360 dp maximum gives 100 dp. Without a
        // bounded, positive width, the pixel count comes back unchanged as a float.
        return if (scope.constraints.hasBoundedWidth && maxPixels > 0) pixels * scope.maxWidth.value / maxPixels else pixels.toFloat()
    }

    override fun equals(other: Any?) = other is BoxConstraints && other.scope == scope
    override fun hashCode() = scope.hashCode()

    companion object {
        /** Constraints.hasBoundedWidth of a width read as [maxWidthPixels]. */
        @JvmStatic
        fun hasBoundedWidth(maxWidth: Long) = maxWidth >= 0

        /** Constraints.maxWidth of a width read as [maxWidthPixels]. */
        @JvmStatic
        fun maxWidth(maxWidth: Long) = maxWidth.toInt()
    }
}
