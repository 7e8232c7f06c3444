package B0

import androidx.compose.ui.text.TextStyle

/** Compose's TextStyle under its shortened name. */
class K_2(@JvmField val style: TextStyle) {
    override fun equals(other: Any?) = other is K_2 && other.style == style
    override fun hashCode() = style.hashCode()
}
