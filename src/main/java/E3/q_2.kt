package E3

import androidx.compose.runtime.saveable.SaverScope
import app.companion.ui.HealthState

/**
 * A lambda that R8 merged, under its shortened name. Kind 7 is the save half of the home state's
 * Saver (AppTheme.theme): a HealthState as the list that MultiFunction kind 10 restores.
 */
class q_2(private val kind: Int) : (SaverScope, Any?) -> Any? {
    override fun invoke(scope: SaverScope, value: Any?): Any? {
        val state = value as HealthState
        return listOf(state.online, state.wechat, state.deepseek, state.pending, state.budget)
    }
}
