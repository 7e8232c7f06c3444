/*
 * Checks the PC link, syncs events, then posts an agent notification that says whether the relay
 * client is connected or still reconnecting.
 */
package app.companion.ui

import com.cj.companion.AgentService

class ConnectionStatusNotifier(
    private val service: AgentService,
) {
    suspend fun notifyStatus() {
        PcBridge.checkConnection(service)
        service.syncEvents()
        CompanionUi.showAgentNotification(service, if (RelayClient.connected) "Windows 已安全连接。" else "电脑暂时离线，正在重连。")
    }
}
