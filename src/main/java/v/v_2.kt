package v

import androidx.compose.foundation.layout.ColumnScope

/** The ColumnScope of column content (Column, Card ...) under its shortened name (also layout.CardScope). */
class v_2(@JvmField val scope: ColumnScope) : ColumnScope by scope, layout.CardScope {
    override fun equals(other: Any?) = other is v_2 && other.scope == scope
    override fun hashCode() = scope.hashCode()
}
