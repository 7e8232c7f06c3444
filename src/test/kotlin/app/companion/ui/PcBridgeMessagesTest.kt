/*
 * Exercises the PcBridge calls that carry messages, run against the seeded desktop agent that
 * AgentTest supplies. They cover chat and its kept history, memory, analysis of shared text,
 * briefs, pending approvals and their reply suggestions, and reminder actions posted as raw JSON.
 * Each bridge call is wrapped in call, so its result is ready before the assertions read it. The
 * ids and texts asserted, such as appr-1001 and profile cj, are the ones the agent holds.
 */
package app.companion.ui

import java.time.LocalDate
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PcBridgeMessagesTest : AgentTest() {
    @Test fun chatAnswersAndItsHistoryIsKept() {
        // The answer echoes the user's text. The same exchange must then come back from the agent
        // in user, assistant order, and also sit in CompanionStore's local copy for profile cj.
        assertTrue(call { PcBridge.postMessage(context, "明天提醒我交房租", "cj") }.contains("明天提醒我交房租"))
        val history = call { PcBridge.request<List<ChatLine>>(LoadChatHistory(context, null)) }
        assertEquals(listOf("user", "assistant"), history.map { it.role })
        assertEquals(history.map { it.content }, CompanionStore.loadChatHistory(context, "cj").map { it.content })
    }

    @Test fun memoryIsSavedAndSharedTextAnalysed() {
        assertTrue(call { PcBridge.request<Boolean>(MemoryPoster(context, "我对花生过敏", null)) })
        // Worked example: the date 2030-05-10 has no time, so the deadline becomes
        // 2030-05-10T18:00. The @-mention 小王 becomes the assignee, and 紧急 raises the importance to
        // high.
        val analysis = call { PcBridge.request<ShareAnalysis?>(ShareAnalyzeAction(context, "2030-05-10 前交季度报告 @小王 紧急", null)) }!!
        assertEquals(listOf("小王", "high", "2030-05-10T18:00"), listOf(analysis.assignee, analysis.importance, analysis.deadline))
    }

    @Test fun briefListsWhatIsDueToday() {
        // The task is due at 23:59 today, so it counts as due today at whatever hour the test
        // runs.
        newTask("交房租", LocalDate.now().atTime(23, 59).toString())
        assertTrue(call { PcBridge.request<String>(BriefLoader(context, "morning", null)) }.endsWith("\n• 交房租"))
        // The noon brief comes back as this fixed failure text, passed through unchanged.
        assertEquals("暂时无法生成简报。", call { PcBridge.request<String>(BriefLoader(context, "noon", null)) })
    }

    @Test fun pendingMessagesOfTheProfileWithTheirOptions() {
        val pending = call { PcBridge.request<List<PendingApproval>>(PendingDecisionsFetcher(context, null)) }
        assertEquals(listOf("appr-1001", "appr-1002", "appr-1003"), pending.map { it.approvalId })
        assertEquals(listOf("回，周六中午到", "这周回不去，下周吧"), pending.first().options)
        val loaded = call { PcBridge.request<PendingResult>(PendingDecisionsLoader(context, null)) }
        // The loader returns the same list as the fetcher, wrapped with an empty error string.
        assertEquals("", loaded.error)
        assertEquals(pending, loaded.items)
    }

    @Test fun suggestionsReplaceTheOptions() {
        val suggestions = call { PcBridge.suggestReply(context, "appr-1003") }
        assertEquals(3, suggestions.options.size)
        // The three suggestions overwrite the stored options of appr-1003, which is the last
        // pending item.
        assertEquals(suggestions.options, call { PcBridge.request<List<PendingApproval>>(PendingDecisionsFetcher(context, null)) }.last().options)
    }

    @Test fun reminderActionIsHandledOnce() {
        val taskId = newTask("交水费", "2020-01-01T09:00")
        val done = JSONObject().put("kind", "t").put("key", taskId).put("action", "done")
        assertEquals("「交水费」已标记完成。", call { PcBridge.postJson(context, done) })
        // Posting the same done action a second time gets the handled-elsewhere reply, so a
        // reminder is completed only once.
        assertEquals("这条提醒已在另一台设备处理。", call { PcBridge.postJson(context, done) })
    }
}
