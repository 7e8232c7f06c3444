package G0

import androidx.compose.ui.text.font.FontWeight

/** FontWeight under its shortened name; g, h and i are FontWeight.Medium, SemiBold and Bold. */
class k_2(@JvmField val weight: FontWeight) {
    override fun equals(other: Any?) = other is k_2 && other.weight == weight
    override fun hashCode() = weight.hashCode()

    companion object {
        @JvmField val g = k_2(FontWeight.Medium)
        @JvmField val h = k_2(FontWeight.SemiBold)
        @JvmField val i = k_2(FontWeight.Bold)
    }
}
