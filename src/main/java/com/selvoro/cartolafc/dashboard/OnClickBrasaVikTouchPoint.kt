/*
 * Handles a tap on the prize-league touchpoint. It fetches the tracker from Tracker.Factory at tap
 * time, sends one DASHBOARD / TOUCHPOINT_ELRAVEX event labelled OPEN_LEAGUE, and then asks the
 * navigator to open the item's league slug.
 */
package com.selvoro.cartolafc.dashboard

import android.content.Context
import com.selvoro.cartolafc.dashboard.prizedleaguetouchpoint.view.BrasaVikTouchpointViewModel
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.analytics.Event2
import home.viewmodel.AppNavigator

class OnClickBrasaVikTouchPoint(
    private val navigator: AppNavigator,
    private val context: Context
) : (BrasaVikTouchpointViewModel) -> Unit {
    override fun invoke(item: BrasaVikTouchpointViewModel) {
        Tracker.Factory.getTracker().trackAction(
                Event2.Builder().apply {
                    category = Category.DASHBOARD.value
                    action = Action.TOUCHPOINT_ELRAVEX.value
                    label = Label.OPEN_LEAGUE.value
                }.build())
        // The slug is passed as the navigator's URL argument exactly as it is. Tracking comes
        // before this call, so the event is recorded even before the league screen opens.
        navigator.openContextWithUrl(context, item.leagueSlug)
    }
}
