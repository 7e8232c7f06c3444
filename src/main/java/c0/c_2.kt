package c0

import androidx.compose.ui.geometry.Offset

/** Compose's Offset under its shortened name, holding [a]; e = its y. */
class c_2(val a: Offset) {
    override fun equals(other: Any?) = other is c_2 && other.a == a
    override fun hashCode() = a.hashCode()

    companion object {
        @JvmStatic
        fun e(offset: Offset): Float = offset.y
    }
}
