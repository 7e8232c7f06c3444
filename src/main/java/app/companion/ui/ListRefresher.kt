/*
 * Keeps a chat list scrolled to the bottom after its items change.
 */
package app.companion.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

class ListRefresher(
    private val listState: LazyListState,
    private val itemsState: MutableState<List<ChatLine>>,
) {
    // Scrolls the list to its newest entry.
    suspend fun refresh() {
        // On an empty list lastIndex is -1, which is not a valid scroll target.
        if (itemsState.value.isNotEmpty()) {
            listState.animateScrollToItem(itemsState.value.lastIndex)
        }
    }
}
