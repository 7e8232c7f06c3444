package W

import androidx.compose.ui.Modifier

/** Compose's Modifier under its shortened name; it stands for [modifier] wherever a Modifier goes. */
open class q_2(@JvmField val modifier: Modifier) : Modifier by modifier {
    override fun equals(other: Any?) = other is q_2 && other.modifier == modifier
    override fun hashCode() = modifier.hashCode()

    companion object {
        @JvmStatic
        fun of(modifier: Modifier): q_2 = modifier as? q_2 ?: q_2(modifier)
    }
}
