/*
 * Builds a new AthleteTrackingViewModel on each call, wired to the tracker returned by
 * Tracker.Factory.getTracker().
 */
package com.selvoro.cartolafc.invite

import com.selvoro.cartolafc.tracker.Tracker
import touchpoint.AthleteTrackingViewModel

object TouchPointAnalyticsControllerProvider : () -> AthleteTrackingViewModel {
    override fun invoke(): AthleteTrackingViewModel {
        return AthleteTrackingViewModel(Tracker.Factory.getTracker())
    }
}
