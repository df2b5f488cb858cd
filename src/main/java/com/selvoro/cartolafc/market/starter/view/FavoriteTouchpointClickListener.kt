/*
 * Handles the favorite touchpoint. Reaching the maximum selection is passed to the activity's
 * companion handler. The upgrade action opens the pro landing page and records the touchpoint
 * origin.
 */
package com.selvoro.cartolafc.market.starter.view

import android.content.Intent
import touchpoint.AthleteTrackingViewModel
import com.selvoro.cartolafc.market.filter.favorite.touchpoint.view.FavoriteTouchpointListener
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.Tracker

internal class FavoriteTouchpointClickListener(private val activity: StarterMarketActivity) :
    FavoriteTouchpointListener {

    override fun onMaxSelected(max: Int) {
        StarterMarketActivity.handleMaxSelected(activity, max)
    }

    override fun onUpgradeClick() {
        // The FAVORITE_TOUCHPOINT origin id is passed as ORIGIN_ID_EXTRA and also tracked, so the
        // landing page and analytics receive the same origin.
        with(TouchPointOrigins.FAVORITE_TOUCHPOINT) {
            val intent = Intent(activity, LandingPageActivity::class.java)
            intent.putExtra("ORIGIN_ID_EXTRA", originId)
            activity.startActivity(intent)
            AthleteTrackingViewModel(Tracker.Factory.getTracker()).trackOrigin(originId)
        }
    }
}
