package com.cj.companion

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.companion.ui.AgentTest
import app.companion.ui.CompanionStore
import app.companion.ui.PcBridge
import app.companion.ui.RelayClient
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import java.net.URI
import java.time.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.Relay

/** The pairing card's QR scan and one-time code, through the relay stand-in on the fixed address of cj.relay.urls. */
@RunWith(RobolectricTestRunner::class)
class SettingsPairingTest : AgentTest() {
    @get:Rule val compose = createEmptyComposeRule()
    lateinit var relay: Relay

    @Before fun startRelay() {
        relay = Relay.start(agent, URI(CompanionStore.RELAY_URLS.first()).port, Clock.systemUTC())
    }

    @After fun stopRelay() {
        context.getSharedPreferences("cj_companion", 0).edit().clear().commit()
        RelayClient.reconnectNow(context)
        RelayClient.appContext = null
        relay.close()
        PcBridge.client.connectionPool.evictAll()
    }

    fun open(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java).putExtra("open_page", 3)).setup().get()

    fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    @Test fun theScannedQrCodePairsThroughTheRelayAndTheStatusLineFollows() {
        val activity = open()
        compose.onNodeWithText("在电脑上打开知安设置中心，扫描一次二维码。").assertExists()
        click("扫描电脑二维码")
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, scan.intent.component!!.className)
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, relay.link()))
        waitFor("已安全配对，正在连接电脑。")
        compose.onNodeWithText("在电脑上打开知安设置中心，扫描一次二维码。").assertDoesNotExist()
        assertEquals(relay.roomId(), CompanionStore.getRelayRoom(context))
        compose.waitUntil(10_000) { RelayClient.connected }
        // The check asks the computer through the relay; the relay and the phone's socket are up.
        click("一键检查")
        waitFor("🟠 有 5 项需要处理")
        // Opened again, the pairing card and the setup card tell of the relay connection.
        open()
        compose.onNodeWithText("已连接到 CJ Windows · Relay 加密连接").assertExists()
        compose.onNodeWithText("已使用内置加密 Relay；手机换网络后会自动重连。").assertExists()
    }

    @Test fun theOneTimeCodeFieldPairsWithTheCode() {
        open()
        click("输入一次性配对码")
        val field = compose.onNode(hasSetTextAction())
        field.performTextInput("ZA1.")
        click("使用一次性配对码连接")
        waitFor("配对码不完整，请从电脑重新复制一次性配对码。")
        field.performTextReplacement(relay.linkCode())
        click("使用一次性配对码连接")
        waitFor("已安全配对，正在连接电脑。")
        assertEquals("", field.fetchSemanticsNode().config[SemanticsProperties.EditableText].text)
        // The same room again: nothing to pair.
        field.performTextInput(relay.link())
        click("使用一次性配对码连接")
        waitFor("已安全配对，无需再次使用配对码。")
    }
}
