package W

import androidx.compose.ui.Alignment

/** Alignment.Horizontal under its shortened name; it stands for [alignment]. */
class g_2(@JvmField val alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment {
    override fun equals(other: Any?) = other is g_2 && other.alignment == alignment
    override fun hashCode() = alignment.hashCode()
}
