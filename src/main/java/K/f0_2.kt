package K

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf

/** A Compose MutableLongState under its shortened name; `f0_2(value)` is mutableLongStateOf(value). */
class f0_2(@JvmField val state: MutableLongState) : MutableLongState by state {
    constructor(value: Long) : this(mutableLongStateOf(value))

    override fun equals(other: Any?) = other is f0_2 && other.state == state
    override fun hashCode() = state.hashCode()
}
