// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.periodicTimer

import android.os.Handler
import android.os.Looper

/**
 * Calls callback every interval milliseconds on the main thread, from start until cancel.
 */
class PeriodicTimeElapsedHandler(private val interval: Long, private val callback: () -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            callback()
            handler.postDelayed(this, interval)
        }
    }

    fun start() {
        cancel()
        handler.postDelayed(tick, interval)
    }

    fun cancel() {
        handler.removeCallbacks(tick)
    }
}
