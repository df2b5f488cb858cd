/*
 * Reads a numeric challenge id from the URI path and opens that challenge.
 */
package com.selvoro.cartolafc.deeplink.adapter

import com.selvoro.cartolafc.deeplink.navigator.DeeplinkNavigator
import java.net.URI

class ChallengeAdapter : DeeplinkAdapter() {

    override fun adapt(uri: URI, navigator: DeeplinkNavigator) {
        val path = uri.path
        // For the path /x/42, split gives ["", "x", "42"], so index 2 is 42.
        val challengeId = path.split("/")[2].toInt()
        navigator.navigateChallenge(challengeId)
    }
}
