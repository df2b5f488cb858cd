package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.tracker.Tracker
import app.tracking.holder.TrackerHolder

/**
 * Creates the analytics controller of the game over videos.
 */
internal object GameOverVideosAnalyticsControllerProvider : () -> TrackerHolder {

    /**
     * Returns a new controller around the current app tracker on every call, never cached here.
     */
    override fun invoke(): TrackerHolder {
        return TrackerHolder(Tracker.Factory.getTracker())
    }
}
