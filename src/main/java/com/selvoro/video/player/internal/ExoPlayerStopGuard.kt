package com.selvoro.video.player.internal

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException

import app.youbora.exo.c_2

internal class ExoPlayerStopGuard(player: ExoPlayer) : c_2(player) {

    /**
     * Starts true, so no stop event is reported until setSuppressStop(false) is called.
     */
    private var suppressStop = true

    override fun onPlayerError(error: PlaybackException) {
        // Player errors are not reported through this adapter.
    }

    /**
     * Reaches the base adapter's fireStop only while suppression is off.
     */
    override fun fireStop(params: MutableMap<String, String>) {
        if (!suppressStop) {
            super.fireStop(params)
        }
    }

    // While true, stop events are not reported.
    fun setSuppressStop(suppressStop: Boolean) {
        this.suppressStop = suppressStop
    }
}
