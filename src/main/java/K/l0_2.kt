package K

import androidx.compose.runtime.CompositionLocalMap

/** The composition locals of the current group (Composer.currentCompositionLocalMap) under its shortened name. */
open class l0_2(@JvmField val map: CompositionLocalMap) {
    override fun equals(other: Any?) = other is l0_2 && other.map == map
    override fun hashCode() = map.hashCode()
}
