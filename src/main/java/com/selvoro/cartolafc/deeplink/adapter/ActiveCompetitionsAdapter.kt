/*
 * Ignores the URI entirely and sends the navigator to the active competitions screen.
 */
package com.selvoro.cartolafc.deeplink.adapter

import com.selvoro.cartolafc.deeplink.navigator.DeeplinkNavigator
import java.net.URI

class ActiveCompetitionsAdapter : DeeplinkAdapter() {

    override fun adapt(uri: URI, navigator: DeeplinkNavigator) {
        navigator.navigateActiveCompetitions()
    }
}
