package graphics

import androidx.compose.ui.graphics.Color

/** Colour helpers under an invented name: unspecified = Color.Unspecified, withAlpha = copy(alpha); colours as packed longs. */
object ColorKt {
    @JvmField
    val unspecified: Long = Color.Unspecified.value.toLong()

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
