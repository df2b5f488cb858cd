/*
 * Computes quick-seek targets for the active playback and applies them. seekForward and
 * seekBackward choose a step, either a fixed 10 or duration / 20. The compute methods clamp the
 * target and update per-direction running totals, and seekTo performs the seek and fires the
 * container and core events. The totals persist across calls, so consecutive seeks in one
 * direction keep adding up, while a seek in the other direction clears the opposite total.
 */
package com.selvoro.video.player.internal

import com.selvoro.video.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.extensions.equalsDelta
import io.meltaria.player.utils.isInLiveEdge
import kotlin.math.max
import kotlin.math.min

class QuickSeekController {

    // Seconds accumulated by consecutive rewind seeks; cleared by a forward seek.
    private var rewindSeekTotal = 0

    // Seconds accumulated by consecutive forward seeks; cleared by a rewind seek.
    private var forwardSeekTotal = 0

    fun isSeekAvailable(playback: Playback?): Boolean = playback?.run {
        // Compares the position with exactly 0.0, so any nonzero position counts as available.
        canSeek && position != 0.0
    } == true

    fun isSeekableInRange(playback: Playback?): Boolean = playback?.run {
        val canSeek = canSeek
        val position = position
        val duration = duration
        val isInLiveEdge = isInLiveEdge()
        val isNearEnd = duration.equalsDelta(position, NEAR_END_DELTA)
        // This works out to canSeek, not at the live edge, and not near the end as judged by
        // equalsDelta with NEAR_END_DELTA.
        !(canSeek && isInLiveEdge)
                && canSeek
                && !isNearEnd
    } == true

    private fun isNearEnd(playbackPosition: Double, playbackDuration: Double): Boolean {
        return playbackDuration.equalsDelta(playbackPosition, NEAR_END_DELTA)
    }

    fun seekForward(core: Core, useDynamicSeekDuration: Boolean = false) {
        val activePlayback = core.activePlayback ?: return
        val quickSeekDuration = if (useDynamicSeekDuration) {
            // The division is Double by Int, so a duration of 600 gives a step of 30.0.
            activePlayback.duration / SEEK_DYN_DIV
        } else {
            QUICK_SEEK_DURATION
        }
        computeForwardTarget(
                activePlayback.position,
                activePlayback.duration,
                activePlayback.isInLiveEdge(),
                quickSeekDuration
        )?.seekTo(core)
    }

    fun seekBackward(core: Core, useDynamicSeekDuration: Boolean = false) {
        val activePlayback = core.activePlayback ?: return
        val quickSeekDuration = if (useDynamicSeekDuration) {
            activePlayback.duration / SEEK_DYN_DIV
        } else {
            QUICK_SEEK_DURATION
        }
        computeRewindTarget(activePlayback.position, quickSeekDuration)?.seekTo(core)
    }

    /**
     * Returns the target position and the accumulated rewind seconds,
     * or null when the playback is too close to the start.
     */
    fun computeRewindTarget(playbackPosition: Double, quickSeekDuration: Double = QUICK_SEEK_DURATION): Pair<Double, Int>? {
        // Example: position 25 with step 10 gives target 15 and adds 10 to the rewind total.
        // Position 5 clamps the target to 0 and reports 0, but the stored rewind total is left as
        // is.
        val current = playbackPosition - quickSeekDuration
        val target = max(current, 0.0)
        // The forward total is cleared even when this call returns null.
        forwardSeekTotal = 0
        // Positions below 1.0 produce no seek.
        return if (playbackPosition >= 1.0) {
            val totalSeek = if (current > 0.0) {
                rewindSeekTotal += quickSeekDuration.toInt()
                rewindSeekTotal
            } else {
                0
            }
            Pair(target, totalSeek)
        } else {
            null
        }
    }

    /**
     * Clears both directions so the next seek starts its total from one step.
     */
    fun resetCounters() {
        this.forwardSeekTotal = 0
        this.rewindSeekTotal = 0
    }

    private fun Pair<Double, Int>.seekTo(core: Core) {
        val position = first
        // The fractional part of the target is dropped, so 15.7 seeks to 15. The second value of
        // the pair is not used here.
        core.activePlayback?.seek(position.toInt())
        core.activeContainer?.trigger(InternalEvent.DID_QUICK_SEEK.value)
        core.trigger(io.meltaria.player.base.InternalEvent.DID_UPDATE_INTERACTING.value)
    }

    /**
     * Returns the target position and the accumulated forward seconds,
     * or null when at the live edge or near the end of the media.
     */
    fun computeForwardTarget(playbackPosition: Double, playbackDuration: Double, isInLiveEdge: Boolean, quickSeekDuration: Double = QUICK_SEEK_DURATION): Pair<Double, Int>? {
        val current = playbackPosition + quickSeekDuration
        // Example: position 95, duration 100 and step 10 give target 100 and a reported total of
        // 0, since current is not below the duration.
        val target = min(current, playbackDuration)
        // The rewind total is cleared even when this call returns null.
        rewindSeekTotal = 0
        return if (!isInLiveEdge && !isNearEnd(playbackPosition, playbackDuration)) {
            val totalSeek = if (current < playbackDuration) {
                // The step is truncated before it is added, so a dynamic step of 12.5 adds 12.
                forwardSeekTotal += quickSeekDuration.toInt()
                forwardSeekTotal
            } else {
                0
            }
            Pair(target, totalSeek)
        } else {
            null
        }
    }

    companion object {
        private const val SEEK_DYN_DIV = 20
        private const val QUICK_SEEK_DURATION = 10.0
        private const val NEAR_END_DELTA = 0.9
    }
}
