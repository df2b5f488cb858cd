/*
 * Classifies a video position, in whole seconds, against a start and an end cue point and reports
 * the result to a TimeRangeListener. dispatchStateEvent reports only when both cue points are set
 * and span at least ten seconds, counted inclusively. The first five seconds from the start count
 * as in the time range. The rest, up to half a second before the end, counts as attached, and
 * every other position counts as outside.
 */
package com.selvoro.video.player.internal

import com.selvoro.video.player.plugin.container.Cuepoint

internal class CuepointTimeline(
    private val startCuepoint: Cuepoint?,
    private val endCuepoint: Cuepoint?,
) {
    private val minimumCount = 10
    private val paddingSeconds = 5
    private val offsetSeconds = 0.5

    /**
     * Counts whole seconds inclusively, so cue points at 100000 and 130000 ms give 100..130, which
     * is 31. If either cue point is missing this is 0, and then nothing is dispatched.
     */
    private val durationSeconds
        get() = whenBothSet {
            (startCuepoint!!.toSeconds()..endCuepoint!!.toSeconds()).count()
        } ?: 0

    private fun Cuepoint.toSeconds() = time / 1000

    private fun Cuepoint.getAdjustedTime() = toSeconds() - offsetSeconds

    /**
     * The end is compared minus half a second: with the end at 130 s, position 129 passes and 130
     * fails, so 130 is outside.
     */
    private fun isInRange(videoPositionInSeconds: Int) =
        startCuepoint!!.toSeconds() <= videoPositionInSeconds
            && videoPositionInSeconds <= endCuepoint!!.getAdjustedTime()

    /**
     * Integer seconds, so a start at 100 s gives 100..104: five seconds, with the padded end
     * excluded.
     */
    private fun Cuepoint.cuepointRange() =
        toSeconds()..(paddedTime - 1)

    val endSeconds get() = endCuepoint?.toSeconds()

    private val range: IntRange
        get() = whenBothSet {
            startCuepoint!!.cuepointRange()
        } ?: IntRange.EMPTY

    private val Cuepoint.paddedTime
        get() = toSeconds() + paddingSeconds

    private fun computeState(videoPositionInSeconds: Int) = when {
        isInRange(videoPositionInSeconds) ->
            if (videoPositionInSeconds in range) TimeRangePosition.InTimeRange
            else TimeRangePosition.InAttachedTimeRange
        else -> TimeRangePosition.InOutsideTimeRange
    }

    private fun stateAt(videoPositionInSeconds: Int) =
        whenBothSet {
            computeState(videoPositionInSeconds)
        } ?: TimeRangePosition.InOutsideTimeRange


    private fun runIfMinimumCount(block: () -> Unit) {
        if (durationSeconds >= minimumCount) block()
    }

    private fun <T> whenBothSet(block: () -> T): T? =
        if (startCuepoint != null && endCuepoint != null) block() else null

    fun dispatchStateEvent(videoPositionInSeconds: Int, listener: TimeRangeListener) = runIfMinimumCount {
        when (stateAt(videoPositionInSeconds)) {
            TimeRangePosition.InAttachedTimeRange -> listener.onAttachedTimeRange()
            TimeRangePosition.InOutsideTimeRange -> listener.onOutsideTimeRange()
            TimeRangePosition.InTimeRange -> listener.onInTimeRange()
        }
    }

}
