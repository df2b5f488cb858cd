/*
 * Computes the size, as a Point, for a given StyledPlayerView.
 */
package com.selvoro.video.player.internal

import android.graphics.Point

import com.google.android.exoplayer2.ui.StyledPlayerView

interface PlayerSizeResolver {
    fun resolveSize(player: StyledPlayerView): Point
}
