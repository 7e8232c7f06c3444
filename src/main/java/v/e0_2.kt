package v

import androidx.compose.foundation.layout.RowScope

/** The RowScope that Compose hands to row content (Button, Badge ...), under its shortened name (also layout.ButtonScope). */
class e0_2(@JvmField val scope: RowScope) : RowScope by scope, layout.ButtonScope {
    override fun equals(other: Any?) = other is e0_2 && other.scope == scope
    override fun hashCode() = scope.hashCode()
}
