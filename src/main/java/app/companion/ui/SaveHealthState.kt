/*
 * Turns a HealthState into a five-element list in constructor field order, which the restoring
 * side has to read in the same order.
 */
package app.companion.ui

import androidx.compose.runtime.saveable.SaverScope

/**
 * A lambda that R8 merged. Kind 7 is the save half of the home state's Saver (AppTheme.theme): a
 * HealthState as the list that MultiFunction kind 10 restores.
 */
class SaveHealthState(private val kind: Int) : (SaverScope, Any?) -> List<Any?> {
    override fun invoke(scope: SaverScope, value: Any?): List<Any?> {
        // Any value other than a HealthState fails the cast; kind is not consulted.
        val state = value as HealthState
        return listOf(state.online, state.wechat, state.deepseek, state.pending, state.budget)
    }
}
