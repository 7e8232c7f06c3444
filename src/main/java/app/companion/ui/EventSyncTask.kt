/*
 * Runs a single event sync on the agent service and does nothing else.
 */
package app.companion.ui

import com.cj.companion.AgentService

class EventSyncTask(
    private val service: AgentService,
) {
    suspend fun run() {
        service.syncEvents()
    }
}
