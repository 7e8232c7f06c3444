/*
 * Converts the Android capture rectangle into a Compose IntRect, asks onScrollCaptureImageRequest
 * for the captured content area within the session, and passes that area back to the consumer as
 * an Android Rect.
 */
package app.capture

import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.unit.IntRect
import java.util.function.Consumer
import app.capture.ComposeScrollCaptureCallback

private suspend fun ComposeScrollCaptureCallback.scrollCaptureSuspend(
    session: ScrollCaptureSession,
    captureRect: Rect,
    callback: Consumer<Rect>
) {
    val composeRect = IntRect(
        captureRect.left,
        captureRect.top,
        captureRect.right,
        captureRect.bottom
    )
    val contentRect = onScrollCaptureImageRequest(session, composeRect)
    // The callback receives the converted result of onScrollCaptureImageRequest, not captureRect itself.
    callback.accept(contentRect.toAndroidRect())
}
