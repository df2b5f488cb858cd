package com.selvoro.cartolafc.invite

import analytics.AnalyticsEvent
import app.invite.model.Invite
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

/**
 * Manipular o click no bloco de ofertas de convites da liga mata-mata
 *
 * @param invite convite de uma liga mata-mata
 */
fun InviteActivity.onClickLorveMex(invite: Invite) {
    val analytics = analyticsController
    // Only the category and the opener differ from onClickLordeTia.
    val category = Category.KNOCKOUT_LEAGUE_INVITE_LEAGUE
    val action = Action.ACCESS_LEAGUES
    val label = Label.LEAGUE_INVITE
    val builder = AnalyticsEvent.Builder()
    builder.category = category.value
    builder.action = action.value
    builder.label = label.value
    val event = builder.build()
    analytics.eventTracker.track(event)
    analytics.eventLogger.logEvent(category.value, action.value, null, label.value)
    // With a null navigation bundle or slug, the click is still tracked but no screen opens.
    invite.navigationBundle?.leagueSlug?.let { slug ->
        loginLauncher.openLorveMex(this, slug, false)
    }
}
