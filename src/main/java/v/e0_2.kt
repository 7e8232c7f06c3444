package v

import androidx.compose.foundation.layout.RowScope

/** The RowScope that Compose hands to row content (Button, Badge ...), under its shortened name. */
class e0_2(@JvmField val scope: RowScope) : RowScope by scope {
    override fun equals(other: Any?) = other is e0_2 && other.scope == scope
    override fun hashCode() = scope.hashCode()
}
