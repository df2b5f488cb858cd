/*
 * Handles the action button of a knockout-league join request: it logs the click under the
 * knockout category, then opens the league by slug through the login launcher.
 */
package com.selvoro.cartolafc.invite

import app.analytics.Event2
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import invites.RequestInviteViewModel

class InviteContentRequestLorveMexAction(
    private val activity: InviteActivity
) : (RequestInviteViewModel) -> Unit {
    override fun invoke(requestInvite: RequestInviteViewModel) {
        val analyticsController = activity.analyticsController
        val builder = Event2.Builder()
        val category = Category.KNOCKOUT_LEAGUE_INVITE_LEAGUE
        builder.category = category.value
        val action = Action.ACCESS_LEAGUES
        builder.action = action.value
        val label = Label.LEAGUE_REQUEST
        builder.label = label.value
        // The tracker and the event logger receive the same category, action and label values.
        analyticsController.gaTracker.track(builder.build())
        analyticsController.eventLogger.logEvent(category.value, action.value, null, label.value)
        // If the bundle or its slug is null, the analytics still go out but nothing opens.
        requestInvite.navigationBundle?.leagueSlug?.let {
            activity.loginLauncher.openActivityWithFlagV1(
                caller = activity,
                slug = it,
                isFromAppLink = false
            )
        }
    }
}
