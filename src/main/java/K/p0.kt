package K

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/** The scope that Composer.endRestartGroup returns; [d] registers the block that recomposes it. */
class p0(@JvmField val scope: ScopeUpdateScope) {
    fun d(block: Function2<Any?, Any?, Any?>) = scope.updateScope { composer: Composer, changed: Int -> block.invoke(composer, changed) }
}
