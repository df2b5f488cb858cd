package com.selvoro.video.player.internal

/** PausableTimer's default clock: the playhead is the device's uptime; it has no duration. */
internal class SystemTimeProvider : TimeSource2 {
    override val duration: Long = 0
    override val playhead: Long get() = andySystemClock()
}
