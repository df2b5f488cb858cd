package com.selvoro.video.player.internal

import java.util.concurrent.TimeUnit

private val LENGTH_RANGES_IN_MINUTES = listOf(1L, 5L, 10L, 30L, 60L)

/**
 * The length bucket analytics report for a duration in milliseconds, in whole minutes: "0-1",
 * "1-5", "5-10", "10-30", "30-60", or "60+" for an hour or more. An unknown (negative) duration
 * gives "".
 */
internal fun Int.lengthRange(): String {
    if (this < 0) return ""
    val minutes = TimeUnit.MILLISECONDS.toMinutes(toLong())
    var lower = 0L
    for (upper in LENGTH_RANGES_IN_MINUTES) {
        if (minutes < upper) return "$lower-$upper"
        lower = upper
    }
    return "$lower+"
}
