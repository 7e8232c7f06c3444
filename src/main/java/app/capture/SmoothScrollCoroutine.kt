package app.capture

import e2.N3_2
import pairing.d0_2
import app.capture.f

private suspend fun f.smoothScrollSuspend(delta: Float): Float {
    val action = a.d.d[z0.h.e] as (suspend (c0.c_2) -> c0.c_2)? ?: d0_2.c("Required value was null.")
    val reverse = (a.d.c(z0.q_2.p) as z0.g_2).c
    // With reverse set, delta is negated going in and the result coming out.
    val consumed = action.invoke(c0.c_2(N3_2.a(0f, if (reverse) -delta else delta))).a
    val value = c0.c_2.e(consumed)
    return if (reverse) -value else value
}
