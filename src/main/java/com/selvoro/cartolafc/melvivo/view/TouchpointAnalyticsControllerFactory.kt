/*
 * Builds a new AthleteTrackingViewModel on each call, wrapping the tracker returned by
 * Tracker.Factory.getTracker().
 */
package com.selvoro.cartolafc.melvivo.view

import com.selvoro.cartolafc.tracker.Tracker
import touchpoint.AthleteTrackingViewModel

object TouchpointAnalyticsControllerFactory : () -> AthleteTrackingViewModel {

    override fun invoke(): AthleteTrackingViewModel {
        return AthleteTrackingViewModel(Tracker.Factory.getTracker())
    }
}
