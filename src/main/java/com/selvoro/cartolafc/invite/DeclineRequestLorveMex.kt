/*
 * Decline handler for a request, run against the activity's members. It builds one event from the
 * knockout-league category, the decline action and the general invite label. It sends the event to
 * the tracker and sends the same three strings to the logger, with null as the third argument. It
 * then declines the request by id.
 */
package com.selvoro.cartolafc.invite

import app.analytics.Event2
import com.selvoro.cartolafc.invite.view.RequestInviteViewModel
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

internal class DeclineRequestLorveMex(private val receiver: InviteActivity) :
    (RequestInviteViewModel) -> Unit {
    override fun invoke(request: RequestInviteViewModel): Unit = receiver.run {
        val requestInvite = request
        // Reports the decline to both trackers before declining
        val analytics = analyticsController
        val builder = Event2.Builder()
        val category = Category.KNOCKOUT_LEAGUE_INVITE_LEAGUE
        builder.category = category.value
        val action = Action.DECLINE_REQUEST_LEAGUE
        builder.action = action.value
        val label = Label.LEAGUE_INVITE_GENERAL
        builder.label = label.value
        val event = builder.build()
        analytics.tracker.track(event)
        analytics.logger.logEvent(category.value, action.value, null, label.value)
        // The decline call comes after both reports, so an exception thrown by either one means
        // the decline never runs.
        controller.declineRequest(requestInvite.id)
    }
}
