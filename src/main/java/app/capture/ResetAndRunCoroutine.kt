package app.capture

import app.capture.f

// Scrolls back to the start, clears the flag and then runs the callback.
private suspend fun f.resetAndRunSuspend(onComplete: Runnable) {
    // Passes minus the current e.b, e.g. -120f when e.b is 120f.
    e.b(0f - e.b)
    c.a.value = false
    onComplete.run()
}
