/*
 * Enumerates three time-range position states; no behaviour is attached.
 */
package com.selvoro.video.player.internal

internal enum class TimeRangePosition {
    InTimeRange,
    InAttachedTimeRange,
    InOutsideTimeRange
}
