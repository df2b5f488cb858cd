/*
 * Drives PausableTimer from a hand-set playhead to check that paused spans are skipped and that
 * reset counts on from the current playhead.
 */
package com.selvoro.video.player.internal

import org.junit.Assert.assertEquals
import org.junit.Test

class PausableTimerTest {

    private class Clock : TimeSource2 {
        override val duration: Long = 0
        override var playhead: Long = 0
    }

    @Test
    fun pausedSpansAreLeftOutAndResetKeepsTheTimerRunning() {
        val clock = Clock()
        val timer = PausableTimer(clock)
        timer.start()
        clock.playhead = 1_500
        timer.pause()
        clock.playhead = 5_000
        timer.start()
        clock.playhead = 5_499
        // 1_500 before the pause plus 5_499 − 5_000 = 499 after it gives 1_999, and seconds
        // truncate that to 1.
        assertEquals(1_999, timer.elapsedMillis())
        assertEquals(1, timer.elapsedSeconds())
        timer.reset()
        clock.playhead = 5_600
        // The reset came at 5_499 while running, so 5_600 − 5_499 = 101.
        assertEquals(101, timer.elapsedMillis())
    }
}
