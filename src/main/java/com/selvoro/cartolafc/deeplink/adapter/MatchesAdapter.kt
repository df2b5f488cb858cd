/*
 * Ignores the URI and always routes the navigator to the matches screen.
 */
package com.selvoro.cartolafc.deeplink.adapter

import com.selvoro.cartolafc.deeplink.navigator.DeeplinkNavigator
import java.net.URI

class MatchesAdapter: DeeplinkAdapter() {

    override fun adapt(uri: URI, navigator: DeeplinkNavigator) {
        navigator.navigateMatches()
    }
}
