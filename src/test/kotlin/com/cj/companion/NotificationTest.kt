/*
 * Gives the service and receiver tests their shared tools on top of AgentTest. These start
 * AgentService through Robolectric's service controller, read posted notifications and their
 * buttons, recover the intents behind PendingIntents, and simulate typed inline replies. Every
 * started service is kept and destroyed after each test, so none outlives it. waitFor polls by
 * idling the main looper, because the service's results are handled on it.
 */
package com.cj.companion

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.companion.ui.AgentTest
import app.companion.ui.CompanionUi
import app.companion.ui.PcBridge
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** What the tests of the service and the receivers share: the posted notifications, their buttons, the started service. */
abstract class NotificationTest : AgentTest() {
    private val services = mutableListOf<ServiceController<AgentService>>()

    @After fun destroyServices() = services.forEach { it.destroy() }

    /** Starts AgentService as the system would (onCreate, then onStartCommand with the intent). */
    fun start(intent: Intent? = null, connect: Boolean = true): AgentService {
        // This intent is the one onStartCommand receives.
        val controller = Robolectric.buildService(AgentService::class.java, intent)
        // Without connect the socket stays shut, so only the intent's extras are at work.
        controller.get().stopped = !connect
        services += controller
        // startCommand(0, 1) passes no flags and start id 1, like the first start of the service.
        return controller.create().startCommand(0, 1).get()
    }

    /**
     * Each call pops the oldest recorded start, so repeated calls step through the starts and
     * return null once none remain.
     */
    fun startedService(): Intent? = shadowOf(context as Application).nextStartedService

    /**
     * Returns null when nothing is posted under this id.
     */
    fun shown(id: Int): Notification? = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(id)

    fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /**
     * Returns the button titles in order, or an empty list when the notification has no actions.
     */
    fun Notification.buttons() = actions.orEmpty().map { it.title.toString() }

    /**
     * Returns the intent wrapped by the first button with this title. It throws if no button
     * matches.
     */
    fun Notification.button(title: String): Intent = shadowOf(actions.first { it.title == title }.actionIntent).savedIntent

    fun PendingIntent.intent(): Intent = shadowOf(this).savedIntent

    /** What the system adds to a button's intent when text is typed into its reply field. */
    fun Intent.typed(key: String, text: String) = apply {
        // A RemoteInput with only the key is enough, because addResultsToIntent stores the typed
        // text under that key.
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder(key).build()), this, Bundle().apply { putCharSequence(key, text) })
    }

    /** The first approval of the stand-in's seed for the profile, shown as the service shows it. */
    fun showApproval(approvalId: String) = call { PcBridge.fetchEvents(context, 0, "cj") }
        .first { it.payload.optString("approval_id") == approvalId }.payload
        .also { CompanionUi.instance.showApprovalNotification(context, it) }

    fun waitFor(what: String, condition: () -> Boolean) {
        // Allows a 10 s deadline. When it passes, check throws an IllegalStateException that names
        // what was awaited.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "waited 10 s for $what" }
            // Idling the main looper runs what other threads posted to it, and the short sleep
            // gives those threads time to post.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
