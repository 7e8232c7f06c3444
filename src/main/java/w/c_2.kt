package w

import androidx.compose.foundation.lazy.LazyItemScope

/** The LazyItemScope of a lazy list item under its shortened name. */
class c_2(@JvmField val scope: LazyItemScope) : LazyItemScope by scope {
    override fun equals(other: Any?) = other is c_2 && other.scope == scope
    override fun hashCode() = scope.hashCode()
}
