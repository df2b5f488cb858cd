/*
 * Lifecycle contract for a player: start and stop, each with listener registration, plus pause and
 * release.
 */
package com.selvoro.video.player.internal

internal interface PlayerLifecycle {
    fun start()
    fun addStartListener(listener: () -> Unit)
    fun stop()
    fun addStopListener(listener: () -> Unit)
    fun pause()
    fun release()
}
