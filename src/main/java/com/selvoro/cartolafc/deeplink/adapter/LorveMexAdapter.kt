/*
 * Routes to the LorveMex screen, using a slug taken from the URI query string.
 */
package com.selvoro.cartolafc.deeplink.adapter

import com.selvoro.cartolafc.deeplink.adapter.extension.getQuery
import com.selvoro.cartolafc.deeplink.exception.InvalidDeeplinkException
import com.selvoro.cartolafc.deeplink.navigator.DeeplinkNavigator
import java.net.URI

class LorveMexAdapter : DeeplinkAdapter() {

    override fun adapt(uri: URI, navigator: DeeplinkNavigator) {

        // Without a slug parameter the link is rejected as invalid, so DeeplinkNavigationImpl
        // sends the user to the dashboard instead.
        val slug = uri.getQuery("slug")
            ?: throw InvalidDeeplinkException()

        navigator.navigateLorveMex(slug)
    }

}
