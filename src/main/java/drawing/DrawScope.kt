/*
 * Lets Java draw inside a Compose Canvas using colours, points, sizes and corner radii passed as
 * packed longs. The wrapper delegates every DrawScope member to the wrapped scope. Its static draw
 * helpers unpack each long before calling the real draw method: a Color is built from the unsigned
 * value, and an Offset is built from geometry.Offset's getX and getY. A null style draws the shape
 * filled.
 */
package drawing

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.drawscope.DrawScope as Scope

/**
 * The DrawScope of a Canvas under an invented name; it stands for [scope]. Colours, offsets, sizes
 * and corner radii go as their packed long values. The draw calls take the arguments the code
 * passes; the mask marks the rest, which keep their defaults.
 */
class DrawScope(@JvmField val scope: Scope) : Scope by scope {
    /**
     * Converts dp to pixels at the wrapped scope's density; for example, 4f at density 2.5 gives
     * 10f.
     */
    fun toPx(dp: Float) = scope.run { dp.dp.toPx() }

    /** The size packed as Size packs it (width in the high half), as Java reads a Size. */
    fun getSize() = (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xFFFFFFFFL)

    /**
     * Equality and hash follow the wrapped scope, so two wrappers of one scope compare equal.
     */
    override fun equals(other: Any?) = other is DrawScope && other.scope == scope
    override fun hashCode() = scope.hashCode()

    companion object {
        // Rebuilds a Compose Offset from a packed long, taking x from the high 32 bits and y from
        // the low 32 bits; for example, 0x3F800000_40000000 gives (1f, 2f).
        private fun offset(packedValue: Long) = Offset(geometry.Offset.getX(packedValue), geometry.Offset.getY(packedValue))

        @JvmStatic
        fun drawCircle(scope: Scope, color: Long, radius: Float, center: Long, style: Stroke?, mask: Int) =
            scope.drawCircle(Color(color.toULong()), radius, offset(center), style = style?.stroke ?: Fill)

        // cap indexes Butt, Round and Square in that order, so a value outside 0..2 throws
        // IndexOutOfBoundsException.
        @JvmStatic
        fun drawLine(scope: Scope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) =
            scope.drawLine(Color(color.toULong()), offset(start), offset(end), strokeWidth,
                listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap])

        // size is unpacked the same way, with width high and height low, and cornerRadius is read
        // as one packed x/y pair of radii.
        @JvmStatic
        fun drawRoundRect(scope: Scope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: Stroke?, mask: Int) =
            scope.drawRoundRect(Color(color.toULong()), offset(topLeft), Size(geometry.Sizes.width(size), geometry.Sizes.height(size)),
                CornerRadius(geometry.Offset.getX(cornerRadius), geometry.Offset.getY(cornerRadius)), style?.stroke ?: Fill)

        // Draws the PathBuilder's Compose path in the given colour, filled when style is null.
        @JvmStatic
        fun drawPath(scope: Scope, path: graphics.PathBuilder, color: Long, style: Stroke?, mask: Int) =
            scope.drawPath(path.composePath, Color(color.toULong()), style = style?.stroke ?: Fill)
    }
}
