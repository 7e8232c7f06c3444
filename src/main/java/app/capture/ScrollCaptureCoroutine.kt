package app.capture

import android.graphics.Rect
import android.view.ScrollCaptureSession
import d0.I_2
import java.util.function.Consumer
import app.capture.f

private suspend fun f.scrollCaptureSuspend(
    session: ScrollCaptureSession,
    captureRect: Rect,
    callback: Consumer<Rect>
) {
    val composeRect = N0.i_2(
        captureRect.left,
        captureRect.top,
        captureRect.right,
        captureRect.bottom
    )
    val contentRect = a(session, composeRect)
    // The callback receives the converted result of a, not captureRect itself.
    callback.accept(I_2.y(contentRect))
}
