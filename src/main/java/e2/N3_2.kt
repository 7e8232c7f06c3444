package e2

import androidx.compose.ui.geometry.Offset

/** Compose's OffsetKt under its shortened name: a = Offset(x, y), a packed long to Java. */
object N3_2 {
    @JvmStatic
    @JvmName("a")
    fun a(x: Float, y: Float): Offset = Offset(x, y)
}
