package M0

import androidx.compose.ui.text.style.TextAlign

/** TextAlign under its shortened name, built from its value (`new i_2(3)` = TextAlign.Center); [align] is the real one. */
class i_2(@JvmField val value: Int) {
    val align: TextAlign
        get() = when (value) {
            1 -> TextAlign.Left
            2 -> TextAlign.Right
            3 -> TextAlign.Center
            4 -> TextAlign.Justify
            5 -> TextAlign.Start
            6 -> TextAlign.End
            else -> TextAlign.Unspecified
        }

    override fun equals(other: Any?) = other is i_2 && other.value == value
    override fun hashCode() = value
}
