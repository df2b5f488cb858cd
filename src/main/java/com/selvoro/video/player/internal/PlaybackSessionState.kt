/*
 * Tracks per-session playback metrics over a Playback: timers, counts for each action name, and
 * values derived from position and duration.
 */
package com.selvoro.video.player.internal

import io.meltaria.player.components.Playback
import java.util.UUID
import kotlin.math.floor

internal class PlaybackSessionState(
    val playerSessionId: String,
    val videoSessionId: String,
    private val playback: Playback,
    val startedAt: Long,
    val watchTimeCounter: PausableTimer = PausableTimer(),
    val stallingTimeCounter: PausableTimer = PausableTimer()
) {
    private val actionCounts = mutableMapOf<String, Int>()

    val totalActionCount: Int
        get() = actionCounts.values.sum()

    /**
     * Computes the playback progress percentage (0% to 100%)
     */
    val playbackPercent: Double
        get() = if (isVodWithDuration) {
            // For example, position 30 and duration 120 give 25.0.
            playback.position / playback.duration * 100
        } else {
            // Non-VOD media and a NaN or non-positive duration all yield 0.0, so this branch never
            // divides by zero.
            0.0
        }

    /**
     * Seconds are floored to whole milliseconds, so 12.3456 becomes 12345.
     */
    val positionMillis: Int
        get() = floor(playback.position * 1000).toInt()

    private val isVodWithDuration: Boolean
        get() = playback.mediaType == Playback.MediaType.VOD &&
            !playback.duration.isNaN() &&
            playback.duration > 0

    /**
     * An action that was never incremented counts as 0.
     */
    fun getActionCount(action: String): Int = actionCounts.getOrElse(action) { 0 }

    fun incrementAction(action: String) {
        val currentValue = getActionCount(action)
        actionCounts[action] = currentValue + 1
    }

    internal object SessionIdHolder {
        /**
         * Generated once, when the object is first accessed, and shared by every session state.
         */
        val sessionId: String = UUID.randomUUID().toString()
    }
}
