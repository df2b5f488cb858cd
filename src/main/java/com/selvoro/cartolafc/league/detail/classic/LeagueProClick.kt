package com.selvoro.cartolafc.league.detail.classic

import android.content.Intent
import app.analytics.Event2
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

/**
 * Handles the pro-league request button. It records a touchpoint-pro analytics event, then opens
 * LandingPageActivity with the touchpoint origin id as an extra.
 */
internal class LeagueProClick(
    private val activity: LordeTiaActivity
) : () -> Unit {

    override fun invoke() {
        // Tracking runs before navigation, so the attempt is already recorded even if starting the
        // activity throws.
        Tracker.Factory.getTracker().trackAction(
            Event2.Builder().apply {
                category = Category.TOUCHPOINT_PRO.value
                action = Action.PRO_LEAGUE.value
                label = Label.PRO_LEAGUE_REQUEST_ATTEMPT.value
            }.build()
        )

        val originId = TouchPointOrigins.PRO_LEAGUE_REQUEST_ATTEMPT.originId
        val intent = Intent(activity, LandingPageActivity::class.java).apply {
            // The extra uses a literal key, which the receiving activity has to read under exactly
            // this name.
            putExtra("ORIGIN_ID_EXTRA", originId)
        }

        activity.startActivity(intent)
    }
}
