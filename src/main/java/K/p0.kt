package K

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import app.util.Bridge

/**
 * The scope that Composer.endRestartGroup returns. The code assigns the block that recomposes it
 * to [d]; the scope calls whatever [d] holds when it recomposes (ScopeUpdateScope.updateScope),
 * with the composer under the name the block casts it to.
 */
class p0(@JvmField val scope: ScopeUpdateScope) {
    @JvmField
    var d: Any? = null

    init {
        @Suppress("UNCHECKED_CAST")
        scope.updateScope { composer: Composer, changed: Int ->
            Bridge.composable<Function2<Any?, Any?, Any?>>(d!!).invoke(composer, changed)
        }
    }
}
