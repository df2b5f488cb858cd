package com.selvoro.cartolafc.dashboard

import android.content.Context
import com.selvoro.cartolafc.tracker.Tracker
import horizon.HorizonTracker
import quickaccessanalytics.QuickAccessTrackAnalyticsController

class QuickAccessTrackAnalyticsProvider(private val context: Context) : () -> QuickAccessTrackAnalyticsController {

    /**
     * Builds a new HorizonTracker on every call. The builder is used only to hold it; the
     * controller itself comes from the constructor.
     */
    override fun invoke(): QuickAccessTrackAnalyticsController {

        val builder = QuickAccessTrackAnalyticsController.Builder()
        val horizonTrackerBuilder = HorizonTracker.Builder()
        horizonTrackerBuilder.context = context.applicationContext
        builder.horizonTracker = horizonTrackerBuilder.build()

        return QuickAccessTrackAnalyticsController(Tracker.Factory.getTracker(), builder.horizonTracker)
    }
}
