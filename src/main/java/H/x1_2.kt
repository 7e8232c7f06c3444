package H

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Shapes

/**
 * material3's Shapes under its shortened name. `new x1_2(small, medium, large, mask)` sets those
 * three; extraSmall and extraLarge keep their defaults (the mask the call passes says so).
 */
class x1_2(@JvmField val shapes: Shapes) {
    @Suppress("UNUSED_PARAMETER")
    constructor(small: CornerBasedShape, medium: CornerBasedShape, large: CornerBasedShape, defaults: Int) :
        this(Shapes(small = small, medium = medium, large = large))

    override fun equals(other: Any?) = other is x1_2 && other.shapes == shapes
    override fun hashCode() = shapes.hashCode()
}
