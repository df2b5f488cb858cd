/*
 * Handles a matched link by reading its last path segment and passing it to listener.setTitle.
 * When the utm_source query parameter equals "share_bolao", it first records a share-entrance
 * analytics event. The tracker is lazy, so Tracker.Factory is consulted only on the first link
 * that gets tracked.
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

class DralelioAdapter : DeeplinkHandler() {

    private val tracker: Tracker by lazy {
        Tracker.Factory.getTracker()
    }

    override fun dispatch(uri: URI, listener: LeagueEventListener) {
        if (uri.getQueryParameter("utm_source") == "share_bolao") {
            tracker.trackAction(Event2.Builder().apply {
                category = Category.APP_SHARE_ENTRACE.value
                action = Action.ENTER.value
                label = Label.DRALELIO.value
            }.build())
        }

        listener.setTitle(uri.getLastPathSegment())
    }
}
