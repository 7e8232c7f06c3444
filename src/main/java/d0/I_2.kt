package d0

import androidx.compose.ui.graphics.toAndroidRect

/** IntRect.toAndroidRect() under its shortened name: y. */
object I_2 {
    /** IntRect.toAndroidRect(). */
    @JvmStatic
    fun y(rect: N0.i_2): android.graphics.Rect = rect.rect.toAndroidRect()
}
