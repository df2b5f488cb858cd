/*
 * Opens a sponsored league identified by a slug read from the URI query string.
 */
package com.selvoro.cartolafc.deeplink.adapter

import com.selvoro.cartolafc.deeplink.adapter.extension.getQuery
import com.selvoro.cartolafc.deeplink.exception.InvalidDeeplinkException
import com.selvoro.cartolafc.deeplink.navigator.DeeplinkNavigator
import java.net.URI

class SponsoredLeagueAdapter : DeeplinkAdapter() {

    override fun adapt(uri: URI, navigator: DeeplinkNavigator) {

        // A missing slug throws InvalidDeeplinkException. The navigation layer catches it and
        // falls back to the dashboard.
        val slug = uri.getQuery("slug")
            ?: throw InvalidDeeplinkException()

        navigator.navigateSponsoredLeague(slug)
    }
}
