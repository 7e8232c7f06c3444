package K

import androidx.compose.runtime.MutableIntState

/**
 * A Compose MutableIntState under its shortened name (a MutableState<Int>, so also an [a0_2]):
 * [g] reads it, [h] writes it.
 */
open class e0_2(@JvmField val intState: MutableIntState) : a0_2<Int>(intState), MutableIntState {
    override var intValue: Int
        get() = intState.intValue
        set(value) {
            intState.intValue = value
        }
    override var value: Int
        get() = intState.intValue
        set(value) {
            intState.intValue = value
        }

    fun g(): Int = intState.intValue
    fun h(value: Int) {
        intState.intValue = value
    }
}
