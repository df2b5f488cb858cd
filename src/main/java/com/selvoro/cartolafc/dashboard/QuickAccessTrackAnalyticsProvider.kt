package com.selvoro.cartolafc.dashboard

import android.content.Context
import app.horizon.SessionManager
import app.tracking.store.StoreTracker
import com.selvoro.cartolafc.tracker.Tracker

class QuickAccessTrackAnalyticsProvider(private val context: Context) : () -> StoreTracker {

    /**
     * Builds a new HorizonEventTracker on every call. The config is used only to hold it; the
     * controller itself comes from the constructor.
     */
    override fun invoke(): StoreTracker {

        val builder = StoreTracker.StoreConfig()
        val horizonTrackerBuilder = SessionManager.SessionManagerBuilder()
        horizonTrackerBuilder.context = context.applicationContext
        builder.store = horizonTrackerBuilder.build()

        return StoreTracker(Tracker.Factory.getTracker(), builder.store)
    }
}
