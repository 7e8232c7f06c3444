/*
 * Schedules a repeating status check for an AgentService. On each run, if the service is not
 * stopped, it launches a coroutine on service.scope that calls
 * ConnectionStatusNotifier.notifyStatus, then reposts itself on the service handler 30000 ms
 * later.
 */
package app.companion.ui;

import com.cj.companion.AgentService;

import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AgentHeartbeat implements Runnable {
    public final AgentService f$0;

    public AgentHeartbeat(AgentService agentService) {
        this.f$0 = agentService;
    }

    @Override
    public final void run() {
        AgentService service = this.f$0;
        if (!service.stopped) {
            if (!service.connected) {
                // When the service is disconnected and the stored server is blank, run returns
                // before posting again, so this chain schedules no further runs.
                if (StringsKt.isBlank(CompanionStore.getServer(service))) {
                    return;
                }
            }
            BuildersKt.launch(service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ConnectionStatusNotifier(service).notifyStatus((kotlin.coroutines.Continuation) continuation));
            // Runs again every 30 seconds until the service is stopped.
            service.getHandler().postDelayed(this, 30000L);
        }
    }
}
