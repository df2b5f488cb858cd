/*
 * Contract for a timer that repeatedly runs a scheduled action between start and stop.
 */
package com.selvoro.video.player.internal

internal interface PeriodicTimer {
    fun schedule(interval: Long, action: () -> Unit)
    fun start()
    fun stop()
}
