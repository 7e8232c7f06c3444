package pairing;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class PendingDispatch {

    public static final Object dispatchPendingPass(s0.m_2 holder, c0.d_2 rect, ContinuationImpl continuation) {
        Object object;
        if (((W.p_2) holder).d.p_3) {
            s0.b0_2 coordinator = s0.f.u(holder);
            y.a_2 responder;
            if (!((W.p_2) holder).d.p_3) {
                responder = null;
            } else {
                responder = (y.a_2) s0.f.j(holder, y.i_2.s);
                if (responder == null) {
                    responder = new y.j_2(holder);
                }
            }
            // A COROUTINE_SUSPENDED result is returned as is, so the caller suspends as well.
            if (responder != null && (object = responder.o(coordinator, new B.h(13, rect, coordinator), continuation)) == m3.a_2.COROUTINE_SUSPENDED) {
                return object;
            }
        }
        // Reached when the flag is off or o() completed without suspending.
        return Unit.INSTANCE;
    }
}
