/*
 * Builds a Compose drawing Stroke from Java ints. cap and join index the lists Butt, Round, Square
 * and Miter, Round, Bevel, and mask bits 4 and 8 force Butt and Miter whatever index was passed.
 * For example, mask 4 with cap 1 still gives Butt.
 */
package drawing

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

/**
 * The drawing style Stroke under an invented name (`new Stroke(width, cap, join, mask)`); the mask
 * marks the arguments left at their defaults, which are the zeros passed (Butt cap, Miter join).
 */
class Stroke(width: Float, cap: Int, join: Int, mask: Int) {
    @JvmField
    val stroke = androidx.compose.ui.graphics.drawscope.Stroke(
        width = width,
        cap = if (mask and 4 != 0) StrokeCap.Butt else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
        join = if (mask and 8 != 0) StrokeJoin.Miter else listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join],
    )

    override fun equals(other: Any?) = other is Stroke && other.stroke == stroke
    override fun hashCode() = stroke.hashCode()
}
