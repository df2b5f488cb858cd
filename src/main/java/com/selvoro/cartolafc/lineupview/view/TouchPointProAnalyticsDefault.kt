/*
 * Builds a new AthleteTrackingViewModel on each call, backed by the tracker from Tracker.Factory.
 */
package com.selvoro.cartolafc.lineupview.view

import com.selvoro.cartolafc.tracker.Tracker
import touchpoint.AthleteTrackingViewModel

internal object TouchPointProAnalyticsDefault : Function0<AthleteTrackingViewModel> {

    override fun invoke() = AthleteTrackingViewModel(Tracker.Factory.getTracker())

}
