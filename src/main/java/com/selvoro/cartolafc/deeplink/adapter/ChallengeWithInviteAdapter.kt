/*
 * Opens a challenge through its invite flow, taking the numeric id from the URI path.
 */
package com.selvoro.cartolafc.deeplink.adapter

import com.selvoro.cartolafc.deeplink.navigator.DeeplinkNavigator
import java.net.URI

class ChallengeWithInviteAdapter : DeeplinkAdapter() {

    override fun adapt(uri: URI, navigator: DeeplinkNavigator) {
        val path = uri.path
        // Index 2 is used because the leading slash yields an empty first element. A non-numeric
        // segment throws NumberFormatException, which is not converted here.
        val challengeId = path.split("/")[2].toInt()
        navigator.navigateChallengeWithInvite(challengeId)
    }
}
