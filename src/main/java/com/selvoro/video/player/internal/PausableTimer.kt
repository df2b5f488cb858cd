/*
 * Measures time across start and pause spans by adding each span between two playhead readings to
 * a running total. While running, the elapsed value also includes the open span. Calling start or
 * pause twice in a row has no extra effect.
 */
package com.selvoro.video.player.internal

import java.util.concurrent.TimeUnit

internal class PausableTimer(private val timeProvider: TimeSource2 = SystemTimeProvider()) {

    private var running: Boolean = false
    private var startTime: Long = 0
    private var accumulatedMillis: Long = 0

    /**
     * While paused the total is final; while running, the span since the last start is added to it
     * on every call without changing state.
     */
    fun elapsedMillis(): Long = if (!running) {
        accumulatedMillis
    } else {
        val current = timeProvider.playhead
        accumulatedMillis + current - startTime
    }

    fun elapsedSeconds(): Int = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis()).toInt()

    /** Clears the accumulated time while keeping the current running state. */
    fun reset() {
        // A running timer restarts its open span at the current reading. A paused one ends with
        // only the tiny span between two back-to-back readings.
        if (running) {
            pause()
            accumulatedMillis = 0
            start()
        } else {
            start()
            accumulatedMillis = 0
            pause()
        }
    }

    fun start() {
        if (!running) {
            running = true
            startTime = timeProvider.playhead
        }
    }

    fun pause() {
        if (running) {
            running = false
            accumulatedMillis += timeProvider.playhead - startTime
        }
    }
}
