/*
 * Saveable state for items that are shown lazily. LazySaveableStateHolder wraps a Holder, which is
 * both a SaveableStateRegistry and a SaveableStateHolder. As a registry, Holder keeps the restored
 * values and asks the parent whether a value can be saved. As a holder, it passes
 * SaveableStateProvider and removeState on to wrappedHolder, which must be set before either is
 * called. Keys whose provider has left the composition are remembered, and performSave clears
 * their state before it saves.
 */
package pairing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.setValue

/**
 * foundation's LazySaveableStateHolder (private there), wrapping [holder]:
 * the registry that LazySaveableStateHolderProvider provides and the holder it gives its content.
 */
class LazySaveableStateHolder(@JvmField val holder: Holder) {
    constructor(parent: SaveableStateRegistry?, restored: Map<String, List<Any?>>?) : this(Holder(parent, restored))

    /**
     * Holder does not override equals, so two wrappers are equal only when they wrap the very same
     * Holder.
     */
    override fun equals(other: Any?) = other is LazySaveableStateHolder && other.holder == holder
    override fun hashCode() = holder.hashCode()

    /**
     * A SaveableStateRegistry over one of its own (the restored values, the parent's canBeSaved) that
     * drops the saved state of the items it no longer shows before it saves, and a SaveableStateHolder
     * that hands on to [wrappedHolder].
     */
    class Holder private constructor(private val registry: SaveableStateRegistry) : SaveableStateRegistry by registry, SaveableStateHolder {
        constructor(parent: SaveableStateRegistry?, restored: Map<String, List<Any?>>?) :
            this(SaveableStateRegistry(restored) { parent?.canBeSaved(it) ?: true })

        var wrappedHolder by mutableStateOf<SaveableStateHolder?>(null)

        private val previouslyComposedKeys = mutableSetOf<Any>()

        override fun performSave(): Map<String, List<Any?>> {
            // When wrappedHolder is null, nothing is removed and the save still goes ahead. The
            // departed keys stay in the set afterwards.
            wrappedHolder?.let { holder -> previouslyComposedKeys.forEach { holder.removeState(it) } }
            return registry.performSave()
        }

        @Composable
        override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
            // Throws IllegalArgumentException if the content has not set wrappedHolder yet.
            requireNotNull(wrappedHolder).SaveableStateProvider(key, content)
            DisposableEffect(key) {
                // While the key is composed it is kept out of the set. On dispose it goes back in,
                // for example for an item scrolled out of view, so its state is dropped at the
                // next performSave.
                previouslyComposedKeys -= key
                onDispose { previouslyComposedKeys += key }
            }
        }

        override fun removeState(key: Any) {
            requireNotNull(wrappedHolder).removeState(key)
        }
    }
}
