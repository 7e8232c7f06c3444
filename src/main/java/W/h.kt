package W

import androidx.compose.ui.Alignment

/** Alignment.Vertical under its shortened name; it stands for [alignment]. */
open class h(@JvmField val alignment: Alignment.Vertical) : Alignment.Vertical by alignment {
    override fun equals(other: Any?) = other is h && other.alignment == alignment
    override fun hashCode() = alignment.hashCode()
}
