// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.utils

import io.meltaria.player.components.Playback

/** A live playback that is not playing from its DVR window is at the live edge. */
fun Playback.isInLiveEdge(): Boolean = mediaType == Playback.MediaType.LIVE && !isDvrInUse

/** Stopped, or not started: nothing is loaded to play. */
fun Playback.isIdle(): Boolean = state == Playback.State.IDLE || state == Playback.State.NONE

fun Playback.isLiveWithoutDvr(): Boolean = mediaType == Playback.MediaType.LIVE && !isDvrAvailable
