package A

import androidx.compose.foundation.shape.CornerSize

/** A corner size in percent of the shape's shorter side (PercentCornerSize) under its shortened name. */
class c_2 private constructor(@JvmField val size: CornerSize) : CornerSize by size {
    constructor(percent: Int) : this(CornerSize(percent))

    override fun equals(other: Any?) = other is c_2 && other.size == size
    override fun hashCode() = size.hashCode()
}
