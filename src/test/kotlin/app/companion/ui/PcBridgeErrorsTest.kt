/*
 * Tests of PcBridge failure handling, starting from the paired DesktopAgent. An unknown token is
 * refused, and a relay that is not ready answers with a 503 detail. Calls without a server return
 * empty or null results, and reads fall back to local caches once the agent is gone.
 */
package app.companion.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PcBridgeErrorsTest : AgentTest() {
    @Test fun anUnknownDeviceTokenIsRefused() {
        // Replaces the paired token with one the agent never issued.
        CompanionStore.saveServerConfig(context, agent.baseUrl(), "not-paired", "device-9")
        assertEquals("设备授权已失效，请在设置里重新扫码配对。", call { PcBridge.postMessage(context, "你好", "cj") })
        // suggestReply reports the server's detail as its message, while postMessage returns a
        // ready-made user-facing text.
        assertEquals("Not authenticated", call { PcBridge.suggestReply(context, "appr-1001") }.message)
    }

    @Test fun aRelayThatIsNotReadyAnswers503WithADetail() {
        // Keeps the valid token but points at the first relay URL, which the test expects to
        // report the relay as not ready.
        CompanionStore.saveServerConfig(context, CompanionStore.RELAY_URLS.first(), CompanionStore.getToken(context), "device-1")
        assertEquals("Relay is not ready", call { PcBridge.suggestReply(context, "appr-1001") }.message)
        assertEquals("手机暂时未连到电脑，正在自动重连。配对数据已保留，连接恢复后再试。", call { PcBridge.postMessage(context, "你好", "cj") })
    }

    @Test fun nothingIsRequestedWithoutAServer() {
        // Clearing the preferences removes the server and the token.
        context.getSharedPreferences("cj_companion", 0).edit().clear().commit()
        assertEquals("手机还没有配对，请先连接电脑。", call { PcBridge.suggestReply(context, "appr-1001") }.message)
        // Each read returns its empty value instead of failing: empty lists here, and null health
        // below.
        assertTrue(call { PcBridge.request<List<PendingApproval>>(PendingDecisionsFetcher(context, null)) }.isEmpty())
        assertTrue(call { PcBridge.fetchEvents(context, 0, "cj") }.isEmpty())
        assertNull(call { PcBridge.fetchHealth(context) })
        CompanionStore.saveHealthStatus(context, HealthState(true, "已连接", "已配置", 1, "¥0.10 / ¥1.00"))
        // fetchHealthSuspend falls back to the saved health status, so online is true even though
        // fetchHealth gave null.
        assertTrue(call { fetchHealthSuspend(context) }.online)
    }

    @Test fun offlineFallsBackToCachedData() {
        // Before any send, the recent actions come back empty.
        assertTrue(call { PcBridge.request<List<ReplyReceipt>>(RecentActionsFetcher(context, null)) }.isEmpty())
        CompanionStore.appendLocalReceipt(context, "appr-1001", "SENT", "cj")
        CompanionStore.saveChatHistory(context, listOf(ChatLine("user", "你好")), "cj")
        // With the agent closed, receipts and chat history can only come from what the store saved
        // locally.
        agent.close()
        assertEquals(listOf("appr-1001"), call { PcBridge.request<List<ReplyReceipt>>(RecentActionsFetcher(context, null)) }.map { it.approvalId })
        assertEquals(listOf("你好"), call { PcBridge.request<List<ChatLine>>(LoadChatHistory(context, null)) }.map { it.content })
    }
}
