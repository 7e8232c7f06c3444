package app.companion.ui

import androidx.compose.runtime.MutableState
import com.cj.companion.MainActivity

/**
 * Clears any earlier status message so a new failure message is never mixed with an old one.
 */
suspend fun createTaskCoroutine(activity: MainActivity, loading: MutableState<Boolean>, statusText: MutableState<String>, inputText: MutableState<String>, resultList: MutableState<List<JarvisProfile>>, lastTaskId: MutableState<String>, pending: MutableState<Boolean>) {
        loading.value = true; statusText.value = ""
        val p = PcBridge.createTask(activity, inputText.value)
        if (p != null) {
            resultList.value = resultList.value + p
            lastTaskId.value = p.id
            AppConfig.switchProfile(activity, p.id)
            // The pending skill choice is cleared only after a profile is created. On failure it
            // stays, so the user can retry with the same input.
            activity.pendingSkillId = ""; activity.pendingSkillRequirements = ""; activity.selectedSkillIds.clear()
            pending.value = false
        } else statusText.value = "创建失败。请检查电脑连接，或确认名称没有重复。"
        loading.value = false
}
