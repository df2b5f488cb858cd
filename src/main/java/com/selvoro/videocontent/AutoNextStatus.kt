package com.selvoro.videocontent

/**
 * One video of the auto-next playlist, by id, and whether it has played; every video starts
 * unplayed.
 */
data class AutoNextStatus(
    val id: String,
    var status: VideoStatus = VideoStatus.HAS_NOT_ALREADY_PLAYED
)
