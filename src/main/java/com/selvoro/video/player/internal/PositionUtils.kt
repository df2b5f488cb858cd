/*
 * Reports whether x lies left of the integer-halved width. For example, width 5 gives half 2, so x
 * 1 is left and x 2 is not.
 */
package com.selvoro.video.player.internal

internal fun isInLeftHalf(playbackWidth: Int, xAxisPosition: Int): Boolean {
    val halfWidth = playbackWidth / 2
    return xAxisPosition < halfWidth
}
