/*
 * Opens the landing page for the favorite "know more" touch point. It then records the same origin
 * id through a newly built athlete tracking view model.
 */
package com.selvoro.cartolafc.market.starter.view

import android.content.Intent
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.Tracker
import touchpoint.AthleteTrackingViewModel

class FavoriteFreeKnowMoreLandingListener(private val activity: StarterMarketActivity) :
    () -> Unit {
    override fun invoke() {
        activity.run {
            val value = TouchPointOrigins.FAVORITE_KNOW_MORE
            val intent = Intent(activity, LandingPageActivity::class.java).apply {
                // The landing activity reads the origin id under this extra key, and the same id
                // is tracked below.
                putExtra("ORIGIN_ID_EXTRA", value.originId)
            }
            startActivity(intent)
            // A new tracking view model is built on every click from the factory tracker. This
            // runs after startActivity, which only queues the launch.
            AthleteTrackingViewModel(Tracker.Factory.getTracker()).trackOrigin(value.originId)
        }
    }
}
