package v

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.ui.Modifier

@OptIn(ExperimentalLayoutApi::class)
/** The FlowRowScope of FlowRow content under its shortened name; [a] is RowScope.weight. */
class M_2(@JvmField val scope: FlowRowScope) : FlowRowScope by scope {
    fun a(modifier: Modifier, weight: Float, fill: Boolean): W.q_2 = W.q_2.of(scope.run { modifier.weight(weight, fill) })
    override fun equals(other: Any?) = other is M_2 && other.scope == scope
    override fun hashCode() = scope.hashCode()
}
