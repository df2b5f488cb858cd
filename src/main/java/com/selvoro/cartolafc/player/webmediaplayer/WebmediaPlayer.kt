/*
 * Adapts a selvoro Player to the ElravexPlayer interface. It holds the Player only through a weak
 * reference, so every call does nothing once that Player has been collected. play configures the
 * player on the main dispatcher. The other methods act straight away on the calling thread.
 */
package com.selvoro.cartolafc.player.webmediaplayer

import android.util.Log

import com.selvoro.cartolafc.player.controller.ElravexPlayer
import com.selvoro.cartolafc.player.entity.Video
import com.selvoro.video.player.Player
import com.selvoro.video.player.base.PlayerMimeType

import io.meltaria.player.base.Event
import io.meltaria.player.base.Options

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WebmediaPlayer(player: Player) : ElravexPlayer {
    /**
     * Holding the Player weakly means this adapter does not keep it, or its view, alive.
     */
    private val playerRef = WeakReference(player)

    override fun play(video: Video) {
        // Configuring is queued on the main thread. If the Player is collected before the
        // coroutine runs, the call is skipped.
        GlobalScope.launch(Dispatchers.Main) {
            Log.d("Player", video.toString())
            playerRef.get()?.let {
                it.configure(
                    Options(
                        video.id,
                        PlayerMimeType.VIDEO_ID.value,
                        OptionsMapper.from(video.options)
                    )
                )
            }
        }

    }

    override fun pause() {
        playerRef.get()?.pause()
    }

    override fun stop() {
        playerRef.get()?.run {
            stop()
            // The view is torn down after stopping, so a stopped player is not expected to be
            // played again.
            onDestroyView()
        }
    }

    override fun onEnterFullscreen(function: () -> Unit) {
        // The player's event callback is wrapped so the caller's function takes no arguments.
        playerRef.get()?.on(Event.REQUEST_FULLSCREEN.value) { function() }
    }

    override fun onExitFullscreen(function: () -> Unit) {
        playerRef.get()?.on(Event.EXIT_FULLSCREEN.value) { function() }
    }

    override fun enterFullScreen() {
        playerRef.get()?.setFullscreen(true)
    }

    override fun exitFullScreen() {
        playerRef.get()?.setFullscreen(false)
    }
}
