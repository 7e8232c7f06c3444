/*
 * Tests the reply inbox inside the tasks tab on a phone-sized screen: loading the waiting
 * messages, answering them, refusing blank input and the two-pane layout on a wide screen. Each
 * test starts MainActivity on page 2 through the open_page extra and taps the inbox entry. It then
 * waits for the agent's messages, because the list loads asynchronously. Sent and declined replies
 * are checked on screen and again in the first entry of recentActions().
 */
package com.cj.companion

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
import app.companion.ui.CompanionStore
import app.companion.ui.recentActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The inbox (待办 › 微信待确认) on a phone, against the desktop-agent stand-in and the messages of its seed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class InboxScreenTest : AgentTest() {
    /**
     * The rule is empty because Robolectric builds the activity, and the rule then finds that
     * activity's composition.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private fun openInbox() {
        // Page 2 is the tasks tab. setup() takes the activity through resume before the inbox
        // entry is clicked.
        Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java).putExtra("open_page", 2)).setup()
        compose.onNodeWithText("微信待确认").performClick()
    }

    /**
     * Matches on substrings, so a name inside a longer row line counts. waitUntilRead retries a
     * read that Compose refuses during work on another thread.
     */
    private fun waitFor(text: String) =
        compose.waitUntilRead(5000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Scrolls before clicking because the reply controls can sit below the visible part of the
     * phone-sized screen.
     */
    private fun tap(text: String) = compose.onNodeWithText(text, substring = true).performScrollTo().performClick()

    private fun openMom() {
        openInbox()
        waitFor("妈妈")
        compose.onNodeWithText("妈妈").performClick()
    }

    @Test fun listsTheWaitingMessagesOfTheProfile() {
        openInbox()
        waitFor("妈妈")
        compose.onNodeWithText("房东王先生", substring = true).assertExists()
        compose.onNodeWithText("小李", substring = true).assertExists()
        // The inbox shows a count of 3 waiting messages for this profile. 张经理's message must not
        // appear.
        compose.onNodeWithText("3").assertExists()
        compose.onNodeWithText("张经理", substring = true).assertDoesNotExist()
    }

    @Test fun aFailedLoadSaysWhyAndRetryLoadsAgain() {
        // Keeps the working token so it can be restored before the retry.
        val token = CompanionStore.getToken(context)
        // The agent does not accept this token, so the first load fails with the authorization
        // message.
        CompanionStore.saveServerConfig(context, agent.baseUrl(), "not-paired", "device-9")
        openInbox()
        waitFor("\u8bbe\u5907\u6388\u6743\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u914d\u5bf9\u3002")
        compose.onNodeWithText("\u6d88\u606f\u5217\u8868\u6682\u65f6\u65e0\u6cd5\u8f7d\u5165", substring = true).assertExists()
        // Restores the working pairing so that tapping retry loads the list.
        CompanionStore.saveServerConfig(context, agent.baseUrl(), token, "device-1")
        compose.onNodeWithText("重试").performClick()
        waitFor("妈妈")
        compose.onNodeWithText("\u8bbe\u5907\u6388\u6743", substring = true).assertDoesNotExist()
    }

    @Test @Config(qualifiers = "w900dp-h600dp")
    fun aWideScreenShowsTheListBesideTheSelectedMessage() {
        openInbox()
        waitFor("妈妈")
        // With nothing selected, the detail pane shows its empty-state text.
        compose.onNodeWithText("都处理好了").assertExists()
        compose.onNodeWithText("房东王先生", substring = true).performClick()
        compose.onNodeWithText("1。好的，25号前转").assertExists()
        val list = compose.onNodeWithText("妈妈", substring = true).fetchSemanticsNode().boundsInRoot
        // The reply's left edge lies past the list's right edge, so the two panes stand side by
        // side.
        assertTrue(compose.onNodeWithText("1。好的，25号前转").fetchSemanticsNode().boundsInRoot.left > list.right)
    }

    @Test fun selectingAMessageShowsItsReplies() {
        openMom()
        compose.onNodeWithText("周六回家吃饭吗？我准备包饺子。").assertExists()
        compose.onNodeWithText("1。回，周六中午到").assertExists()
        compose.onNodeWithText("2。这周回不去，下周吧").assertExists()
        compose.onNodeWithText("房东王先生", substring = true).assertDoesNotExist()
    }

    @Test fun newSuggestionsReplaceTheOptions() {
        openMom()
        tap("换一组回复建议")
        waitFor("✅ 回复建议已更新，请选择或自定义。")
        // The new set replaces the old options, so the old second option must be gone.
        compose.onNodeWithText("2。妈妈，好的，我稍后回复你。").assertExists()
        compose.onNodeWithText("这周回不去", substring = true).assertDoesNotExist()
    }

    @Test fun aSuggestionIsSentAndTheCardLocks() {
        openMom()
        tap("2。这周回不去，下周吧")
        waitFor("✅ 微信已发送")
        val action = recentActions().getJSONObject(0)
        // The newest recorded action must be a select carrying the chosen text, with status SENT.
        assertEquals(listOf("select", "这周回不去，下周吧", "SENT"), listOf("action", "text", "status").map(action::getString))
        // After sending, every other reply control is disabled, so the message cannot be answered
        // twice.
        listOf("1。回，周六中午到", "发送自定义回复", "不回复").forEach { compose.onNodeWithText(it).assertIsNotEnabled() }
    }

    @Test fun aCustomReplyIsSentTrimmed() {
        openMom()
        // The spaces around the text must be stripped before the reply is sent.
        compose.onNodeWithText("自己写回复").performTextReplacement("  周六中午到  ")
        tap("发送自定义回复")
        waitFor("✅ 微信已发送")
        val action = recentActions().getJSONObject(0)
        assertEquals(listOf("custom", "周六中午到"), listOf("action", "text").map(action::getString))
    }

    @Test fun noReplyIsRecorded() {
        openMom()
        tap("不回复")
        waitFor("✅ 已设为不回复")
        assertEquals("NO_REPLY", recentActions().getJSONObject(0).getString("status"))
    }

    @Test fun closeReturnsToTheListWithoutTheHandledMessage() {
        openMom()
        tap("1。回，周六中午到")
        waitFor("✅ 微信已发送")
        tap("关闭")
        waitFor("房东王先生")
        // The list may show the old page until its reload comes in.
        compose.waitUntilRead(10_000) { compose.onAllNodesWithText("妈妈", substring = true).fetchSemanticsNodes().isEmpty() }
        // The inbox count drops from 3 to 2 once the handled message leaves the list.
        compose.onNodeWithText("2").assertExists()
    }

    @Test fun aBlankCustomReplyIsRefused() {
        openMom()
        // Empty input, spaces only, and newline plus tab must all keep send disabled. A single
        // visible character, even with spaces around it, enables it.
        listOf("", "   ", "\n\t").forEach {
            compose.onNodeWithText("自己写回复").performTextReplacement(it)
            compose.onNodeWithText("发送自定义回复").assertIsNotEnabled()
        }
        compose.onNodeWithText("自己写回复").performTextReplacement(" 好 ")
        compose.onNodeWithText("发送自定义回复").assertIsEnabled()
    }
}
