/*
 * Builds ApprovalActivity from an approval_json intent extra and checks what it renders. It also
 * checks that, without the extra, the activity finishes at once.
 */
package com.cj.companion

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApprovalActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * The extra is attached only when json is given, so open(null) starts the activity with no
     * payload.
     */
    private fun open(json: JSONObject?) = Robolectric.buildActivity(
        ApprovalActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), ApprovalActivity::class.java).apply { json?.let { putExtra("approval_json", it.toString()) } },
    ).setup().get()

    @Test fun showsTheMessageFromItsJsonAndClosesWithoutOne() {
        open(
            JSONObject().put("approval_id", "appr-1001").put("message_id", "msg-1001").put("conversation_id", "wxid_mom")
                .put("sender", "").put("content", "周六回家吃饭吗？").put("decision", JSONObject().put("message_type", "REPLY"))
                .put("options", JSONArray(listOf("回，周六中午到", "这周回不去"))),
        )
        // The sender is blank, and the conversation id wxid_mom is what the screen shows.
        compose.onNodeWithText("wxid_mom").assertExists()
        compose.onNodeWithText("周六回家吃饭吗？").assertExists()
        // Options are shown numbered, as 2。 followed by the text.
        compose.onNodeWithText("2。这周回不去").assertExists()
        compose.onNodeWithText("发送自定义回复").assertExists()
        assertTrue(open(null).isFinishing)
    }
}
