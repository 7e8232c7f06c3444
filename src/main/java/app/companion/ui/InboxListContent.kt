/*
 * Fills a lazy list with one row per message. It hands LazyListScope.items the count, a key
 * function, a per-index type function and the row content, in that order. Tapping a row passes its
 * PendingApproval to onSelect.
 */
package app.companion.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.util.MultiFunction

/**
 * A lambda that R8 merged. Kind 2 is the content of MainActivity's inbox
 * list: one ItemContent row per message, keyed by its approval id (MultiFunction kind 6).
 */
class InboxListContent(
    private val kind: Int,
    private val messages: List<PendingApproval>,
    private val onSelect: (PendingApproval) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * The casts are unchecked: each helper object has to match the function type that items
     * expects at that position.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // Keying by approval id keeps each row's remembered state with its message when the list
        // changes.
        scope.items(
            messages.size,
            keys.ItemKeyFunction(kind, MultiFunction(6), messages) as (Int) -> Any,
            ListIndexFunction(kind, messages) as (Int) -> Any?,
            ItemContent(messages) { onSelect(it as PendingApproval) } as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
}
