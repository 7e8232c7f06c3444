package d0

import androidx.compose.ui.graphics.Color

/** Color under its shortened name: c = Color.White (as its packed long value). */
object s_2 {
    @JvmField
    val c: Long = Color.White.value.toLong()
}
