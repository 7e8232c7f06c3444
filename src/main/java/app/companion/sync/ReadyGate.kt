/*
 * A reusable readiness gate built on a CountDownLatch. Because a latch cannot be reset, a new one
 * replaces it when readiness is lost.
 */
package app.companion.sync

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Whether the relay connection is ready for requests (RelayClient.readyLatch): setReady(true) lets
 * the waiters in await through, setReady(false) makes later ones wait again.
 */
class ReadyGate {
    /**
     * Volatile because await reads the latch without the lock, and must see a latch that setReady
     * replaced.
     */
    @Volatile
    lateinit var latch: CountDownLatch

    fun setReady(ready: Boolean) {
        synchronized(this) {
            // Only an opened latch is replaced. An unopened one is kept, so waiters already
            // blocked on it are released by the next setReady(true).
            if (ready) latch.countDown() else if (latch.count == 0L) latch = CountDownLatch(1)
        }
    }

    /** Waits for the connection at most as long as RelayClient gives a connection attempt (its 12 s watchdog). */
    fun await(unit: TimeUnit): Boolean = latch.await(unit.convert(12, TimeUnit.SECONDS), unit)
}
