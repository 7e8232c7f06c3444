/*
 * Tests of the inbox and approval rules, against the DesktopAgent and a MockWebServer.
 * recentActions reads the actions the agent recorded, using the stored bearer token. The tests
 * check that response statuses and bodies map to the pending list's error texts, that an
 * ActionResult without a status hashes consistently, and that no send starts while any of three
 * busy flags is set.
 */
package app.companion.ui

import androidx.compose.runtime.mutableStateOf
import com.cj.companion.ApprovalActivity
import com.cj.companion.MainActivity
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The actions the desktop-agent stand-in recorded, newest first. */
fun AgentTest.recentActions(): JSONArray = PcBridge.client.newCall(
    Request.Builder().url(agent.baseUrl() + "/api/v1/actions/recent?profile_id=cj")
        .header("Authorization", "Bearer " + CompanionStore.getToken(context)).build(),
).execute().use { JSONArray(it.body!!.string()) }

/** The rules under the inbox and the approval screen: the list's error texts by status, and the guard against a second send. */
@RunWith(RobolectricTestRunner::class)
class InboxRulesTest : AgentTest() {
    /**
     * Runs PendingDecisionsLoader through PcBridge.request and keeps only its error text.
     */
    private fun pendingError() = call { PcBridge.request<PendingResult>(PendingDecisionsLoader(context, null)) }.error

    @Test fun theListNamesEachFailure() {
        // The same message is expected for 502, 503 and 504, whatever the body.
        val reconnecting = "\u624b\u673a\u8fde\u63a5\u6682\u65f6\u4e2d\u65ad\uff0c\u6b63\u5728\u81ea\u52a8\u91cd\u8fde\uff0c\u65e0\u9700\u91cd\u65b0\u914d\u5bf9\u3002"
        val server = MockWebServer()
        // Pointing the store at the mock server replaces the paired agent for this test, and each
        // enqueued response answers exactly one request.
        CompanionStore.saveServerConfig(context, "http://127.0.0.1:" + server.port, "token", "device-1")
        // Each entry is status to body to expected text. 401 gets its own text and the three
        // gateway codes share one. A 500 with a JSON detail shows that detail word for word, and a
        // 500 with a plain body gets a fixed text that carries the status number.
        listOf(
            401 to "{\"detail\":\"Not authenticated\"}" to "\u8bbe\u5907\u6388\u6743\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u914d\u5bf9\u3002",
            502 to "{\"detail\":\"Bad Gateway\"}" to reconnecting,
            503 to "" to reconnecting,
            504 to "gateway timeout" to reconnecting,
            500 to "{\"detail\":\"database is locked\"}" to "database is locked",
            500 to "Internal Server Error" to "\u7535\u8111\u8fd4\u56de\u9519\u8bef 500\u3002",
        ).forEach { (answer, text) ->
            server.enqueue(MockResponse().setResponseCode(answer.first).setBody(answer.second))
            assertEquals(text, pendingError())
        }
        server.shutdown()
        // Once the server is shut down the request cannot connect, which gives a separate message.
        assertEquals("\u8fde\u63a5\u7535\u8111\u5931\u8d25\u3002\u8bf7\u68c0\u67e5\u7f51\u7edc\uff0c\u70b9\u5237\u65b0\u91cd\u8bd5\u3002", pendingError())
        // Clearing the cj_companion preferences removes the server config, which gives the
        // not-paired message.
        context.getSharedPreferences("cj_companion", 0).edit().clear().commit()
        assertEquals("\u8fd8\u6ca1\u6709\u8fde\u63a5\u7535\u8111\uff0c\u8bf7\u5230\u201c\u8bbe\u7f6e\u201d\u5b8c\u6210\u914d\u5bf9\u3002", pendingError())
    }

    @Test fun anOutcomeWithoutAStatusHashesLikeAnEqualOne() {
        // Two ActionResults with a null status and the same text must collapse into one set
        // element, so equals and hashCode must both handle the null.
        assertEquals(1, setOf(ActionResult(null, "?"), ActionResult(null, "?")).size)
    }

    @Test fun aSendIsNotStartedWhileAnotherRuns() {
        // Takes the agent's first two pending approvals; with fewer than two, the destructuring
        // throws.
        val (first, second) = call { PcBridge.request<List<PendingApproval>>(PendingDecisionsFetcher(context, null)) }
        val inbox = Robolectric.buildActivity(MainActivity::class.java).get()
        val approval = Robolectric.buildActivity(ApprovalActivity::class.java).get()
        // The flags a running send holds on each screen (sending, then the outcome's two), and none.
        fun send(flags: List<Boolean>) = runBlocking {
            val (sending, busy, working) = flags
            MainActivity.sendReply(
                this, mutableStateOf(sending), mutableStateOf(busy), mutableStateOf(working), {}, inbox, first,
                mutableStateOf(first.options as List<String>), "no_reply",
            )
            ApprovalActivity.submitDecision(
                this, mutableStateOf(sending), mutableStateOf(busy),
                mutableStateOf(working), approval, second, mutableStateOf(""), mutableStateOf(second.options),
                "no_reply", null, null, 1536,
            )
        }
        // Each run sets exactly one busy flag, so nothing may reach the agent and the recorded
        // actions stay at 0.
        listOf(listOf(true, false, false), listOf(false, true, false), listOf(false, false, true)).forEach(::send)
        assertEquals(0, recentActions().length())
        // With all flags clear, both screens send one action each, which makes 2.
        send(listOf(false, false, false))
        assertEquals(2, recentActions().length())
    }
}
