/*
 * Base for the tab screen tests. It holds the compose rule, opens MainActivity on the given tab,
 * tears the activity down after each test, and offers text-based waits and clicks. open() may be
 * called more than once in a test; it first destroys the previous activity so only one composition
 * is live. The global write observer is registered for each instance and disposed in
 * closeActivity.
 */
package com.cj.companion

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.companion.ui.AgentTest
import org.junit.After
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** A tab of the app, paired with the desktop-agent stand-in: opened on [page], as the user sees it. */
abstract class ScreenTest(private val page: Int) : AgentTest() {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Null until open() runs, and null again after closeActivity.
     */
    var controller: ActivityController<MainActivity>? = null

    /** Opens the app on the tab, closing the one opened before. */
    fun open(): MainActivity {
        // Runs the previous activity down first, so the rule finds only the new activity's nodes.
        controller?.pause()?.stop()?.destroy()
        val intent = Intent(context, MainActivity::class.java).putExtra("open_page", page)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }.get()
    }

    /**
     * Compose sends the global snapshot's changes on from the first test's main dispatcher only, so
     * in the later tests of a run a state written outside a composition (a coroutine of the activity)
     * would never reach the screen: each write sends them on, as Compose does.
     */
    val writes = Snapshot.registerGlobalWriteObserver { Handler(Looper.getMainLooper()).post { Snapshot.sendApplyNotifications() } }

    @After fun closeActivity() {
        // Disposed first, so this test's writes stop posting once it ends.
        writes.dispose()
        controller?.pause()?.stop()?.destroy()
        controller = null
    }

    /**
     * Allows up to 10 s, because the tabs load their data after the activity starts.
     */
    fun waitFor(text: String, substring: Boolean = false) =
        compose.waitUntilRead(10_000) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Scrolls before clicking, because a tab's content can be taller than the screen.
     */
    fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()
}

/**
 * [ComposeTestRule.waitUntil] for a condition that reads the screen. On the host the test's dispatcher
 * runs a coroutine resumed by an IO thread on that thread, so Compose's own work there can overlap a
 * read here, which Compose then refuses: it is read again.
 */
fun ComposeTestRule.waitUntilRead(timeoutMillis: Long, condition: () -> Boolean) = waitUntil(timeoutMillis) {
    try {
        condition()
    } catch (e: IllegalArgumentException) {
        // Any other IllegalArgumentException is a real failure and is rethrown, as is one whose
        // message is null.
        if (e.message?.startsWith("Detected multithreaded access") != true) throw e
        false
    }
}
