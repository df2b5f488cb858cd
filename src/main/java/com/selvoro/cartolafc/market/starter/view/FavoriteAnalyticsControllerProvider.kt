/*
 * Each call creates a FavoriteTracker around the tracker supplied by Tracker.Factory.
 */
package com.selvoro.cartolafc.market.starter.view

import com.selvoro.cartolafc.tracker.Tracker
import norretro.FavoriteTracker

internal object FavoriteAnalyticsControllerProvider : () -> FavoriteTracker {

    override fun invoke(): FavoriteTracker {
        return FavoriteTracker(Tracker.Factory.getTracker())
    }
}
