/*
 * Opens ApprovalActivity the way a user would, through the content intent of the approval
 * notification for a seeded event. The screen therefore gets exactly the extras the notification
 * puts in. Tests tap through suggestion refresh, sending an option or a custom reply, and marking
 * no reply. They read the agent's recentActions to see what reached it, and they check that a bad
 * payload closes the screen.
 */
package com.cj.companion

import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.companion.ui.AgentTest
import app.companion.ui.CompanionUi
import app.companion.ui.PcBridge
import app.companion.ui.recentActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The approval screen as the approval notification of a waiting message opens it, against the desktop-agent stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApprovalScreenTest : AgentTest() {
    @get:Rule val compose = createEmptyComposeRule()

    /** Shows the notification of the stand-in's approval event for the message and opens the screen from it. */
    private fun openFromNotification(approvalId: String = "appr-1001"): ApprovalActivity {
        // The event is picked by approval id from the cj feed, and that payload is what the
        // notification gets.
        val event = call { PcBridge.fetchEvents(context, 0, "cj") }.first { it.payload.optString("approval_id") == approvalId }
        CompanionUi.instance.showApprovalNotification(context, event.payload)
        // single fails the test if any other notification is showing, so the saved content intent
        // belongs to this approval.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        return Robolectric.buildActivity(ApprovalActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
    }

    private fun waitFor(text: String) =
        compose.waitUntilRead(5000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The screen is scrolled to the node before the click, since options or buttons may lie below
     * the visible area.
     */
    private fun tap(text: String) = compose.onNodeWithText(text, substring = true).performScrollTo().performClick()

    @Test fun newSuggestionsReplaceTheOptions() {
        openFromNotification()
        compose.onNodeWithText("妈妈").assertExists()
        tap("换一组回复建议")
        waitFor("✅ 回复建议已更新，请选择或自定义。")
        // After the refresh, the second numbered option is the new suggestion text.
        compose.onNodeWithText("2。妈妈，好的，我稍后回复你。").assertExists()
    }

    @Test fun aSuggestionIsSentAndCloseFinishes() {
        val activity = openFromNotification()
        tap("2。这周回不去，下周吧")
        waitFor("✅ 微信已发送")
        // Index 0 of recentActions holds the action just sent.
        assertEquals("这周回不去，下周吧", recentActions().getJSONObject(0).getString("text"))
        // After a reply is sent, the no-reply button is disabled.
        compose.onNodeWithText("不回复").assertIsNotEnabled()
        tap("关闭")
        assertTrue(activity.isFinishing)
    }

    @Test fun aCustomReplyIsSentTrimmed() {
        openFromNotification()
        compose.onNodeWithText("自己写回复").performTextReplacement(" 周六中午到 ")
        tap("发送自定义回复")
        waitFor("✅ 微信已发送")
        val action = recentActions().getJSONObject(0)
        // The leading and trailing spaces are trimmed before sending, and the action is recorded
        // as custom.
        assertEquals(listOf("custom", "周六中午到"), listOf("action", "text").map(action::getString))
    }

    @Test fun noReplyIsRecorded() {
        openFromNotification("appr-1003")
        tap("不回复")
        waitFor("✅ 已设为不回复")
        assertEquals(listOf("appr-1003", "NO_REPLY"), listOf("approval_id", "status").map(recentActions().getJSONObject(0)::getString))
    }

    @Test fun aBlankCustomReplyIsRefused() {
        openFromNotification()
        // Empty text and text made only of whitespace all keep the send button disabled.
        listOf("", "   ", "\n\t").forEach {
            compose.onNodeWithText("自己写回复").performTextReplacement(it)
            compose.onNodeWithText("发送自定义回复").assertIsNotEnabled()
        }
        compose.onNodeWithText("自己写回复").performTextReplacement(" 好 ")
        compose.onNodeWithText("发送自定义回复").assertIsEnabled()
    }

    @Test fun aPayloadWithoutItsFieldsClosesTheScreen() {
        // The three payloads lack ids, have an empty options list, or are not JSON at all. Each
        // one makes the activity finish.
        listOf("{\"content\":\"周六回家吃饭吗？\"}", "{\"approval_id\":\"appr-1001\",\"message_id\":\"msg-1001\",\"options\":[]}", "not json").forEach {
            val intent = Intent(context, ApprovalActivity::class.java).putExtra("approval_json", it)
            assertTrue(Robolectric.buildActivity(ApprovalActivity::class.java, intent).setup().get().isFinishing)
        }
    }
}
