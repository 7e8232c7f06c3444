/*
 * Sends the user's text to the computer and appends the reply to the chat history, saving it under
 * the current profile. It then clears the busy flag and draft, and fetches the task list. The
 * first active task whose title appears in either text becomes matchedTask. If none matched, short
 * reminder-like text is put in outputText; otherwise outputText is emptied.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState

import com.cj.companion.MainActivity

import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ReplyHandler(
    private val activity: MainActivity,
    private var sourceText: String,
    private val tasks: MutableState<List<ChatLine>>,
    private val busyState: MutableState<Boolean>,
    private val draftState: MutableState<String>,
    private val matchedTask: MutableState<JarvisTask?>,
    private val outputText: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    /** As ReplyAction launches it. */
    constructor(
        activity: MainActivity,
        sourceText: String,
        tasks: MutableState<List<ChatLine>>,
        busyState: MutableState<Boolean>,
        draftState: MutableState<String>,
        matchedTask: MutableState<JarvisTask?>,
        outputText: MutableState<String>,
        completion: Continuation<*>?,
    ) : this(activity, sourceText, tasks, busyState, draftState, matchedTask, outputText)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val reply = PcBridge.postMessage(activity, sourceText, CompanionStore.getProfileId(activity))
        // A new list is assigned rather than mutated, so the state change is observed.
        tasks.value = tasks.value + ChatLine("assistant", reply)
        CompanionStore.saveChatHistory(activity, tasks.value, CompanionStore.getProfileId(activity))
        busyState.value = false
        draftState.value = ""
        // The task list is fetched after the reply so the reply text can be matched against
        // titles.
        val allTasks = PcBridge.checkConnection(activity)
        // Tasks with status DONE or DISMISSED are never matched.
        val activeTasks = allTasks.filter { it.status != "DONE" && it.status != "DISMISSED" }
        // Titles shorter than 3 characters are skipped, so a 2-character title such as 作业 never
        // matches.
        matchedTask.value = activeTasks.firstOrNull { task ->
            task.title.length >= 3 && (sourceText.contains(task.title) || reply.contains(task.title))
        }
        // Offer the text as a new todo only when no task matched and it reads like a short reminder
        sourceText = if (matchedTask.value != null || sourceText.length > 200 || !SHORT_COMMAND_RE.containsMatchIn(sourceText)) "" else sourceText
        outputText.value = sourceText
    }

    companion object {
        private val SHORT_COMMAND_RE = Pattern.compile("提醒|记得|要交|截止|待办|作业|任务|提交|完成").toRegex()
    }
}
