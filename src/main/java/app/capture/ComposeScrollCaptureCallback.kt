/*
 * Bridges Android's ScrollCaptureCallback to coroutines for capturing a scrollable Compose
 * semantics node. The suspend image request wraps the callback's Consumer-based API, and
 * cancelling the coroutine cancels the platform request too. Listener holds the shared flag for a
 * capture in progress, and RelativeScroller keeps a running total of the scroll actually consumed.
 */
package app.capture

import android.os.CancellationSignal
import android.view.ScrollCaptureCallback
import android.view.ScrollCaptureSession
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect
import java.util.function.Consumer
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Compose's ComposeScrollCaptureCallback (internal there, its members private) in the members the capture
 * coroutines use: the semantics node it captures, its session listener, its scroll tracker, and
 * onScrollCaptureImageRequest(session, captureArea), which hands on to the library's [callback].
 */
class ComposeScrollCaptureCallback(@JvmField val callback: ScrollCaptureCallback, @JvmField val node: SemanticsNode, @JvmField val listener: Listener, @JvmField val scrollTracker: RelativeScroller) {

    suspend fun onScrollCaptureImageRequest(session: ScrollCaptureSession, captureArea: IntRect): IntRect = suspendCancellableCoroutine { continuation ->
        val signal = CancellationSignal()
        // Cancelling the coroutine cancels the signal handed to the callback, so the pending
        // request can stop.
        continuation.invokeOnCancellation { signal.cancel() }
        callback.onScrollCaptureImageRequest(session, signal, captureArea.toAndroidRect(), Consumer {
            // The Rect from the Consumer becomes the result with its sides unchanged; for example,
            // Rect(0, 100, 1080, 600) resumes as IntRect(0, 100, 1080, 600).
            continuation.resume(IntRect(it.left, it.top, it.right, it.bottom))
        })
    }

    /** The session listener (ScrollCapture): whether a scroll capture is in progress. */
    class Listener(@JvmField val scrollCaptureInProgress: MutableState<Boolean>)

    /** How far it has scrolled; scrollBy(delta) scrolls by delta through [scroll] and adds what was consumed. */
    class RelativeScroller(private val scroll: suspend (Float) -> Float) {
        var scrollAmount = 0f

        suspend fun scrollBy(delta: Float) {
            // Adds what scroll reports as consumed, not the delta asked for; for example, a delta
            // of 300 of which scroll consumes 120 adds 120.
            scrollAmount += scroll(delta)
        }
    }
}
