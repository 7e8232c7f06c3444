/*
 * Loads the chat history, then sets as target the first open task whose title appears in the
 * latest assistant reply.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReplySuggestionLoader(
    private val activity: MainActivity,
    private val messages: MutableState<List<ChatLine>>,
    private val targetState: MutableState<JarvisTask?>,
) {
    suspend fun load() {
        messages.value = PcBridge.request(LoadChatHistory(activity, null))
        val text = messages.value.lastOrNull { it.role == "assistant" }?.content ?: ""
        // Titles shorter than three characters are skipped. For example, an open task titled "Buy
        // milk" matches the reply "Added Buy milk", while with no assistant reply the text is
        // empty and nothing matches.
        targetState.value = PcBridge.checkConnection(activity).firstOrNull { task ->
            task.status !in setOf("DONE", "DISMISSED") && task.title.length >= 3 && text.contains(task.title)
        }
    }
}
