package T

import androidx.compose.runtime.saveable.SaveableStateRegistry

/** Compose's SaveableStateRegistry under its shortened name; app.util.Bridge gives the library's ones this form. */
class j_2(@JvmField val registry: SaveableStateRegistry) : SaveableStateRegistry by registry {
    override fun equals(other: Any?) = other is j_2 && other.registry == registry
    override fun hashCode() = registry.hashCode()
}
