/*
 * Builds a TrackingContext on demand from the app's tracker and a session manager built from the
 * home activity's application context, running the builder again on each invoke.
 */
package com.selvoro.cartolafc.home

import app.horizon.SessionManager
import app.tracking24.TrackingContext

class GamificationNewsTrackingContext(private val activity: HomeActivity) : () -> TrackingContext {
    override fun invoke(): TrackingContext {
        // The holder only carries the built config into the TrackingContext constructor below.
        val horizonTrack = TrackingContext.ConfigHolder().apply {
            config = SessionManager.SessionManagerBuilder()
                .apply { context = activity.applicationContext }.build()
        }
        return TrackingContext(
            com.selvoro.cartolafc.tracker.Tracker.Factory.getTracker(),
            horizonTrack.config
        )
    }
}
