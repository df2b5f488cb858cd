/*
 * Each invocation returns a new LineupStatusTracker built around the tracker that Tracker.Factory
 * hands out at that moment.
 */
package com.selvoro.cartolafc.league.detail.classic

import tracking3.LineupStatusTracker
import com.selvoro.cartolafc.tracker.Tracker

internal object BetaLabelAnalyticsControllerProvider : () -> LineupStatusTracker {

    override fun invoke(): LineupStatusTracker {
        return LineupStatusTracker(Tracker.Factory.getTracker())
    }
}
