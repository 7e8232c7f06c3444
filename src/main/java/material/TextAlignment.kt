/*
 * Carries a text alignment as an Int so Java can build one, and turns it into TextAlign only when
 * align is read; equality and hash follow the number alone.
 */
package material

import androidx.compose.ui.text.style.TextAlign

/** TextAlign for the Java callers (a value class), built from its value (`new TextAlignment(3)` = TextAlign.Center); [align] is the real one. */
class TextAlignment(@JvmField val value: Int) {
    /**
     * Numbers outside 1..6, such as 0 or 7, give TextAlign.Unspecified.
     */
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

    override fun equals(other: Any?) = other is TextAlignment && other.value == value
    override fun hashCode() = value
}
