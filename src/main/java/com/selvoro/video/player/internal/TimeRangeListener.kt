package com.selvoro.video.player.internal

/**
 * Told by CuepointTimeline.dispatchStateEvent where the playhead stands against the cuepoints' range.
 */
internal interface TimeRangeListener {
    fun onAttachedTimeRange()
    fun onOutsideTimeRange()
    fun onInTimeRange()
}
