/*
 * Handles a matched link by passing a team identifier to listener.onTeamSelected: the slug query
 * parameter when it is present, otherwise the last path segment. Before that, a link whose
 * origemId parameter equals "1000" records a share-entrance event. The tracker is created lazily,
 * on the first such tracked call.
 */
package com.selvoro.cartolafc.deeplink.adapter

import app.analytics.Event2
import app.league.events.LeagueEventListener
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import java.net.URI
import uri.getLastPathSegment
import uri.getQueryParameter

class LordeTiaAdapter : DeeplinkHandler() {

    private val tracker: Tracker by lazy {
        Tracker.Factory.getTracker()
    }

    override fun dispatch(uri: URI, listener: LeagueEventListener) {
        if (uri.getQueryParameter("origemId") == "1000") {
            tracker.trackAction(Event2.Builder().apply {
                category = Category.APP_SHARE_ENTRACE.value
                action = Action.CLASSIC_LEAGUE_OVERVIEW.value
                label = Label.CLASSIC_LEAGUE_OVERVIEW_LEAGUE_VARIANT.value
            }.build())
        }

        when (val indentifier = uri.getQueryParameter("slug")) {
            null -> listener.onTeamSelected(uri.getLastPathSegment())
            else -> listener.onTeamSelected(indentifier)
        }
    }
}
