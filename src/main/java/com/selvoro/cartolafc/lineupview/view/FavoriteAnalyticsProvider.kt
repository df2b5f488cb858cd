/*
 * Supplies a new FavoriteTracker, built on a freshly created tracker, each time it is invoked.
 */
package com.selvoro.cartolafc.lineupview.view

import com.selvoro.cartolafc.tracker.Tracker
import norretro.FavoriteTracker

/** Provides an instance of [FavoriteTracker]. */
internal object FavoriteAnalyticsProvider : () -> FavoriteTracker {

    override fun invoke() = FavoriteTracker(Tracker.Factory.create())

}
