package v

import androidx.compose.foundation.layout.BoxWithConstraintsScope

/**
 * The BoxWithConstraintsScope under its shortened name. [b] carries the constraints' maximum
 * width in pixels (-1 when unbounded), which N0.a_2 reads; [a] turns pixels into dp at the
 * density the constraints were measured with.
 */
class r_2(@JvmField val scope: BoxWithConstraintsScope) : BoxWithConstraintsScope by scope {
    @JvmField val b: Long = if (scope.constraints.hasBoundedWidth) scope.constraints.maxWidth.toLong() else -1L

    @JvmField val a = PixelsToDp()

    inner class PixelsToDp {
        fun i0(pixels: Int): Float {
            val maxPixels = scope.constraints.maxWidth
            return if (scope.constraints.hasBoundedWidth && maxPixels > 0) pixels * scope.maxWidth.value / maxPixels else pixels.toFloat()
        }
    }

    override fun equals(other: Any?) = other is r_2 && other.scope == scope
    override fun hashCode() = scope.hashCode()
}
