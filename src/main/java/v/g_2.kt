package v

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** The arrangement Arrangement.spacedBy(space.dp) under its shortened name (`new g_2(space)`). */
open class g_2 private constructor(@JvmField val arrangement: Arrangement.HorizontalOrVertical) :
    Arrangement.HorizontalOrVertical by arrangement {
    constructor(space: Float) : this(Arrangement.spacedBy(space.dp))

    override fun equals(other: Any?) = other is g_2 && other.arrangement == arrangement
    override fun hashCode() = arrangement.hashCode()
}
