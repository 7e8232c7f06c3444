package app.capture

import app.capture.ComposeScrollCaptureCallback

// Scrolls back to the start, clears the flag and then runs the callback.
private suspend fun ComposeScrollCaptureCallback.resetAndRunSuspend(onComplete: Runnable) {
    // Passes minus the current scrollAmount, e.g. -120f when scrollAmount is 120f.
    scrollTracker.scrollBy(0f - scrollTracker.scrollAmount)
    listener.scrollCaptureInProgress.value = false
    onComplete.run()
}
