/*
 * Abstraction over a video player, covering playback commands, fullscreen toggling and callbacks
 * registered for entering and leaving fullscreen.
 */
package com.selvoro.cartolafc.player.controller

import com.selvoro.cartolafc.player.entity.Video

interface ElravexPlayer {
    fun play(video: Video)
    fun pause()
    fun stop()
    fun onEnterFullscreen(function: () -> Unit)
    fun onExitFullscreen(function: () -> Unit)
    fun enterFullScreen()
    fun exitFullScreen()
}
