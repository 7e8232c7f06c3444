/*
 * Creates a profile on the PC from the typed name. On success it appends the profile to the shown
 * list, records its id, selects it in CompanionStore and clears pending; otherwise it shows a
 * failure message. The class wraps the function as a suspend lambda over a CoroutineScope so it
 * can be passed to a launcher.
 */
package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun createTaskCoroutine(activity: MainActivity, loading: MutableState<Boolean>, statusText: MutableState<String>, inputText: MutableState<String>, resultList: MutableState<List<JarvisProfile>>, lastTaskId: MutableState<String>, pending: MutableState<Boolean>) {
        // loading is raised before the request and lowered after either branch, so the progress
        // state ends on failure too. statusText is cleared first so an earlier error is not left
        // showing.
        loading.value = true; statusText.value = ""
        val p = PcBridge.createTask(activity, inputText.value)
        if (p != null) {
            resultList.value = resultList.value + p
            lastTaskId.value = p.id
            CompanionStore.switchProfile(activity, p.id)
            pending.value = false
        } else statusText.value = "创建失败。请检查电脑连接，或确认名称没有重复。"
        loading.value = false
}

/** createTaskCoroutine as ReplyAction launches it (branch 3, the profile dialog). */
class CreateTaskCoroutine(
    private val activity: MainActivity,
    private val loading: MutableState<Boolean>,
    private val statusText: MutableState<String>,
    private val inputText: MutableState<String>,
    private val resultList: MutableState<List<JarvisProfile>>,
    private val lastTaskId: MutableState<String>,
    private val pending: MutableState<Boolean>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        createTaskCoroutine(activity, loading, statusText, inputText, resultList, lastTaskId, pending)
}
