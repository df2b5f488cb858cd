/*
 * Declines a round-robin invite through its own controller method, then reports the decline to the
 * event tracker and the event logger under the round-robin category.
 */
package com.selvoro.cartolafc.invite

import analytics.AnalyticsEvent
import app.invite.model.Invite
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

/**
 * Manipular o click no botão de recusar convites para a liga round robin
 */
fun InviteActivity.onClickDeclineRoundRobinLeague(invite: Invite) {
    // Unlike the other decline handlers, this call runs first, so the decline is requested even if
    // the analytics code below throws.
    controller.declineRoundRobinInvite(invite.id)
    val analytics = analyticsController
    val category = Category.ROUND_ROBIN_INVITE_LEAGUE
    val action = Action.DECLINE_INVITE_LEAGUE
    val label = Label.LEAGUE_INVITE_GENERAL
    val builder = AnalyticsEvent.Builder()
    builder.category = category.value
    builder.action = action.value
    builder.label = label.value
    val event = builder.build()
    analytics.eventTracker.track(event)
    analytics.eventLogger.logEvent(category.value, action.value, null, label.value)
}
