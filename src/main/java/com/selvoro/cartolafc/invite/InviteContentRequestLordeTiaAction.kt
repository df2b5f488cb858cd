/*
 * Handles the action button of a classic-league join request: it logs the click to both analytics
 * sinks, then opens the league page by slug through the login launcher.
 */
package com.selvoro.cartolafc.invite

import app.analytics.Event2
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import invites.RequestInviteViewModel

class InviteContentRequestLordeTiaAction(
    private val activity: InviteActivity
) : (RequestInviteViewModel) -> Unit {
    override fun invoke(requestInvite: RequestInviteViewModel) {
        val analyticsController = activity.analyticsController
        val builder = Event2.Builder()
        val category = Category.CLASSIC_LEAGUE_INVITE_LEAGUE
        builder.category = category.value
        val action = Action.ACCESS_LEAGUES
        builder.action = action.value
        val label = Label.LEAGUE_REQUEST
        builder.label = label.value
        // The same category, action and label reach both the tracker event and the event logger.
        analyticsController.gaTracker.track(builder.build())
        analyticsController.eventLogger.logEvent(category.value, action.value, null, label.value)
        // With a null bundle or slug, only the analytics are sent and nothing opens.
        requestInvite.navigationBundle?.leagueSlug?.let {
            activity.loginLauncher.openContextWithUrl(activity, url = it)
        }
    }
}
