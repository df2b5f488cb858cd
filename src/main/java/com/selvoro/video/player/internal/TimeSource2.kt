/*
 * Contract exposing a duration and a playhead position, both as Long.
 */
package com.selvoro.video.player.internal

internal interface TimeSource2 {
    val duration: Long
    val playhead: Long
}
