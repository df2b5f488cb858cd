/*
 * Share callback for the round overview. It opens the view model's share content through the
 * activity's injected service, passing its text and then its title. It then records a LEAGUE /
 * CLASSIC_LEAGUE_OVERVIEW / CLASSIC_LEAGUE_SHARE_OVERVIEW analytics event.
 */
package com.selvoro.cartolafc.league.detail.classic

import app.analytics.Event
import com.selvoro.cartolafc.league.detail.classic.roundoverview.view.RoundOverviewViewModel
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

internal class LordeTiaActivityOnCreate212(
    private val activity: LordeTiaActivity
) : (RoundOverviewViewModel) -> Unit {
    override fun invoke(viewModel: RoundOverviewViewModel) {
        val share = viewModel.onShare
        activity.injectedService.openContextWithTwoStrings(activity, share.text, share.title)
        // Tracking comes after the open call, so the event is recorded only once that call returns
        // without throwing.
        val analyticsController = activity.roundOverviewAnalyticsController.value
        val builder = Event.Builder()
        builder.category = Category.LEAGUE.value
        builder.action = Action.CLASSIC_LEAGUE_OVERVIEW.value
        builder.label = Label.CLASSIC_LEAGUE_SHARE_OVERVIEW.value
        val event = builder.build()
        analyticsController.tracker.track(event)
    }
}
