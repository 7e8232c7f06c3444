package B

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.unit.toSize

/**
 * A lambda that R8 merged, under its shortened name. Made as (13, rect, coordinates) it gives the
 * bounds that bringChildIntoView asks for: rect, else all of the coordinates while they are attached.
 */
class h(@JvmField val kind: Int, @JvmField val rect: c0.d_2?, @JvmField val coordinates: s0.b0_2) : () -> Rect? {
    override fun invoke(): Rect? = rect?.rect ?: coordinates.coordinates.takeIf { it.isAttached }?.size?.toSize()?.toRect()
}
