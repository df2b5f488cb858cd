package com.selvoro.cartolafc.invite

import analytics.AnalyticsEvent
import app.invite.model.Invite
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

/**
 * Manipular o click no botão de recusar convites para a liga mata mata
 */
fun InviteActivity.onClickDeclineLorveMex(invite: Invite) {
    val analytics = analyticsController
    // Only this category differs from onClickDeclineLordeTia; both use the same
    // controller.declineInvite.
    val category = Category.KNOCKOUT_LEAGUE_INVITE_LEAGUE
    val action = Action.DECLINE_INVITE_LEAGUE
    val label = Label.LEAGUE_INVITE_GENERAL
    val builder = AnalyticsEvent.Builder()
    builder.category = category.value
    builder.action = action.value
    builder.label = label.value
    val event = builder.build()
    // The event reaches both the tracker and the logger before the decline request is made.
    analytics.eventTracker.track(event)
    analytics.eventLogger.logEvent(category.value, action.value, null, label.value)
    controller.declineInvite(invite.id)
}
