/*
 * Gives the rectangle to bring into view: the given rect when it is non-null, else the whole
 * layout from the origin to its size, else null once the layout is detached.
 */
package pairing

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

/**
 * A lambda that R8 merged. Made as (13, rect, coordinates) it gives the bounds that
 * bringChildIntoView asks for: rect, else all of the coordinates while they are attached.
 */
class BringIntoViewBounds(@JvmField val kind: Int, @JvmField val rect: Rect?, @JvmField val coordinates: LayoutCoordinates) : () -> Rect? {
    /**
     * For example, a null rect and attached coordinates of size 200x80 give Rect(0, 0, 200, 80).
     */
    override fun invoke(): Rect? = rect ?: coordinates.takeIf { it.isAttached }?.size?.toSize()?.toRect()
}
