package com.selvoro.cartolafc.touchpointpro.banner.analytics

import com.selvoro.cartolafc.tracker.Tracker
import events.TrackingEvent

/**
 * Screen analytics of the Pro banner in the bottom navigation.
 */
class BottomNavigationBannerAnalyticsController(val tracker: ScreenTracker) {

    /** Hands the banner's events to the app's Tracker. */
    class ScreenTracker(private val tracker: Tracker) {
        fun track(event: TrackingEvent) = when (event) {
            is TrackingEvent.ScreenView -> tracker.setCurrentScreen(event.path)
            else -> Unit
        }
    }

    companion object {
        fun make() = BottomNavigationBannerAnalyticsController(ScreenTracker(Tracker.Factory.make()))
    }
}
