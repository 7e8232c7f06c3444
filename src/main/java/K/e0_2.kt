package K

import androidx.compose.runtime.MutableIntState

/** A Compose MutableIntState under its shortened name: [g] reads it, [h] writes it. */
class e0_2(@JvmField val state: MutableIntState) : MutableIntState by state {
    fun g(): Int = state.intValue
    fun h(value: Int) {
        state.intValue = value
    }
    override fun equals(other: Any?) = other is e0_2 && other.state == state
    override fun hashCode() = state.hashCode()
}
