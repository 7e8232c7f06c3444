package W

import androidx.compose.ui.Alignment

/** Compose's Alignment (two-dimensional) under its shortened name; it stands for [alignment]. */
class i_2(@JvmField val alignment: Alignment) : Alignment by alignment {
    override fun equals(other: Any?) = other is i_2 && other.alignment == alignment
    override fun hashCode() = alignment.hashCode()
}
