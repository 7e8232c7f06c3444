package app.capture

import android.os.CancellationSignal
import android.view.ScrollCaptureCallback
import android.view.ScrollCaptureSession
import androidx.compose.runtime.MutableState
import java.util.function.Consumer
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Compose's ComposeScrollCaptureCallback (internal there, its members private) under its shortened
 * name: a = the semantics node it captures, c = its session listener, e = its scroller, and
 * a(session, rect), the image request, which hands on to the library's [callback].
 */
class f(@JvmField val callback: ScrollCaptureCallback, @JvmField val a: z0.n_2, @JvmField val c: Listener, @JvmField val e: Scroller) {

    suspend fun a(session: ScrollCaptureSession, rect: N0.i_2): N0.i_2 = suspendCancellableCoroutine { continuation ->
        val signal = CancellationSignal()
        continuation.invokeOnCancellation { signal.cancel() }
        callback.onScrollCaptureImageRequest(session, signal, d0.I_2.y(rect), Consumer {
            continuation.resume(N0.i_2(it.left, it.top, it.right, it.bottom))
        })
    }

    /** The session listener (ScrollCapture): a = whether a scroll capture is in progress. */
    class Listener(@JvmField val a: MutableState<Boolean>)

    /** RelativeScroller: b = how far it has scrolled; b(delta) scrolls by delta through [scrollBy] and adds what was consumed. */
    class Scroller(private val scrollBy: suspend (Float) -> Float) {
        var b = 0f

        suspend fun b(delta: Float) {
            b += scrollBy(delta)
        }
    }
}
