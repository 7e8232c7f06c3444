/*
 * Wraps the arrangement from Arrangement.spacedBy, with a gap of the given dp between children.
 * Through delegation it serves as both a horizontal and a vertical arrangement.
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Arrangement.spacedBy(space.dp) for the Java callers (`new SpacedBy(space)`): Java cannot call
 * spacedBy, whose JVM name is mangled; it stands for [arrangement] wherever an arrangement goes.
 */
class SpacedBy private constructor(@JvmField val arrangement: Arrangement.HorizontalOrVertical) :
    Arrangement.HorizontalOrVertical by arrangement {
    constructor(space: Float) : this(Arrangement.spacedBy(space.dp))

    /**
     * Equality and hash follow the wrapped arrangement rather than the wrapper's identity.
     */
    override fun equals(other: Any?) = other is SpacedBy && other.arrangement == arrangement
    override fun hashCode() = arrangement.hashCode()
}
