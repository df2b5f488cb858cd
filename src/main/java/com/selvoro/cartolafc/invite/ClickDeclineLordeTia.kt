/*
 * Reports a declined classic-league invite to the event tracker and the event logger, then asks
 * the controller to decline it by id.
 */
package com.selvoro.cartolafc.invite

import analytics.AnalyticsEvent
import app.invite.model.Invite
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

/**
 * Manipular o click no botão de recusar convites para a liga classica
 */
fun InviteActivity.onClickDeclineLordeTia(invite: Invite) {
    val analytics = analyticsController
    val category = Category.CLASSIC_LEAGUE_INVITE_LEAGUE
    val action = Action.DECLINE_INVITE_LEAGUE
    val label = Label.LEAGUE_INVITE_GENERAL
    val builder = AnalyticsEvent.Builder()
    builder.category = category.value
    builder.action = action.value
    builder.label = label.value
    val event = builder.build()
    analytics.eventTracker.track(event)
    analytics.eventLogger.logEvent(category.value, action.value, null, label.value)
    // This call comes last, so the decline is requested only after both analytics calls return,
    // and an exception in either one skips it.
    controller.declineInvite(invite.id)
}
