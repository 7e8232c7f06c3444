package layout

import androidx.compose.foundation.layout.Arrangement

/** Arrangement.Vertical under an invented name; it stands for [arrangement]. */
class VerticalArrangement(@JvmField val arrangement: Arrangement.Vertical) : Arrangement.Vertical by arrangement {
    override fun equals(other: Any?) = other is VerticalArrangement && other.arrangement == arrangement
    override fun hashCode() = arrangement.hashCode()
}
