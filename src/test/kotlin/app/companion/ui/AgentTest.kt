/*
 * Base for tests that talk to a local DesktopAgent. Before each test it starts the agent from a
 * seed file, posts the agent's pairing code to /api/v1/pair, and stores the returned token and
 * device id with the agent's base URL, so the app's own calls reach that agent. After each test it
 * closes the agent. call runs a suspend block on the test thread, and newTask creates a task
 * through the app and reads its id back.
 */
package app.companion.ui

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import stubs.DesktopAgent

/** Starts the desktop-agent stand-in and pairs with its one-time code, as PairDeviceTask does. */
abstract class AgentTest {
    val context: Context = ApplicationProvider.getApplicationContext()
    lateinit var agent: DesktopAgent

    @Before fun startAndPair() {
        agent = DesktopAgent.start(Path.of("stubs/seed.json"))
        val body = JSONObject().put("code", agent.pairingCode()).put("device_name", "test").toString()
        val request = Request.Builder().url(agent.baseUrl() + "/api/v1/pair").post(body.toRequestBody(PcBridge.jsonType)).build()
        // The body must be JSON with device_token and device_id; a missing body or key throws and
        // fails the setup.
        val paired = PcBridge.client.newCall(request).execute().use { JSONObject(it.body!!.string()) }
        CompanionStore.saveServerConfig(context, agent.baseUrl(), paired.getString("device_token"), paired.getString("device_id"))
    }

    @After fun stop() = agent.close()

    fun <T> call(block: suspend () -> T): T = runBlocking { block() }

    /** Adds a task through the app (sendQuickInput, or CreateTaskSuspend with a deadline) and returns its id from the events. */
    fun newTask(title: String, deadline: String = ""): String = call {
        // The Boolean result is ignored, and the id comes only from the events.
        PcBridge.request<Boolean>(CreateTaskSuspend(context, title, deadline, null))
        // Events are read from sequence 0 of profile cj. last takes the final matching event in
        // the list and throws NoSuchElementException when none has the title.
        PcBridge.fetchEvents(context, 0, "cj").last { it.payload.optString("title") == title }.payload.getString("task_id")
    }
}
