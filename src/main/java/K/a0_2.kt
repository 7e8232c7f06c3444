package K

import androidx.compose.runtime.MutableState

/** A Compose MutableState under its shortened name; reads and writes hand on to [state]. */
open class a0_2<T>(@JvmField val state: MutableState<T>) : MutableState<T> by state, T0_2<T> {
    override fun equals(other: Any?) = other is a0_2<*> && other.state == state
    override fun hashCode() = state.hashCode()
    override fun toString() = state.toString()
}
