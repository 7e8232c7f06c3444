/*
 * Continuation that carries the suspended state of AgentService.syncEvents and resumes it.
 */
package app.companion.ui;

import com.cj.companion.AgentService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SyncEventsContinuation extends ContinuationImpl {
    public AgentService agentService;
    public Mutex flow;
    public int flags;
    public int index;
    public java.lang.Object result;
    public final AgentService service;
    public java.lang.Object state;

    public SyncEventsContinuation(AgentService agentService, Continuation continuation) {
        super(continuation);
        this.service = agentService;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // Sets the top bit of flags after storing the resumed value in result, then re-enters
        // syncEvents with this same continuation.
        this.flags |= Integer.MIN_VALUE;
        return this.service.syncEvents(this);
    }
}
