/*
 * Each invoke builds a new FavoriteTracker around the tracker returned by
 * Tracker.Factory.getTracker().
 */
package com.selvoro.cartolafc.melvivo.view

import com.selvoro.cartolafc.tracker.Tracker
import norretro.FavoriteTracker

object AthleteActivityFavoriteAnalyticsControllerFactory : () -> FavoriteTracker {
    override fun invoke(): FavoriteTracker {
        return FavoriteTracker(Tracker.Factory.getTracker())
    }
}
