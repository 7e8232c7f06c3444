package p

import androidx.compose.animation.AnimatedVisibilityScope

/** The AnimatedVisibilityScope of AnimatedVisibility content under its shortened name. */
open class t_2(@JvmField val scope: AnimatedVisibilityScope) : AnimatedVisibilityScope by scope {
    override fun equals(other: Any?) = other is t_2 && other.scope == scope
    override fun hashCode() = scope.hashCode()
}
