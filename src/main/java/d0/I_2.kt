package d0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toArgb

/** ColorKt under its shortened name: c = Color(argb), B = toArgb; colours go as their packed long value. */
object I_2 {
    @JvmStatic
    fun c(color: Long): Long = Color(color).value.toLong()

    @JvmStatic
    fun B(color: Long): Int = Color(color.toULong()).toArgb()

    /** IntRect.toAndroidRect(). */
    @JvmStatic
    fun y(rect: N0.i_2): android.graphics.Rect = rect.rect.toAndroidRect()
}
