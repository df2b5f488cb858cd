package com.selvoro.cartolafc.invite

import analytics.AnalyticsEvent
import app.invite.model.Invite
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

/**
 * Manipular o click no bloco de ofertas de convites da liga classica
 *
 * @param invite convite de uma liga classica
 */
fun InviteActivity.onClickLordeTia(invite: Invite) {
    val analytics = analyticsController
    val category = Category.CLASSIC_LEAGUE_INVITE_LEAGUE
    val action = Action.ACCESS_LEAGUES
    val label = Label.LEAGUE_INVITE
    val builder = AnalyticsEvent.Builder()
    builder.category = category.value
    builder.action = action.value
    builder.label = label.value
    val event = builder.build()
    // The event is sent to both the tracker and the logger before navigating.
    analytics.eventTracker.track(event)
    analytics.eventLogger.logEvent(category.value, action.value, null, label.value)
    // With a null navigation bundle or slug, the click is still tracked but no screen opens.
    invite.navigationBundle?.leagueSlug?.let { slug ->
        loginLauncher.openLordeTia(this, slug)
    }
}
