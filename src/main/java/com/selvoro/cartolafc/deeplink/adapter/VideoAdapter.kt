/*
 * Opens a video for a player id taken from the URI path.
 */
package com.selvoro.cartolafc.deeplink.adapter

import com.selvoro.cartolafc.deeplink.navigator.DeeplinkNavigator
import java.net.URI

class VideoAdapter : DeeplinkAdapter() {

    override fun adapt(uri: URI, navigator: DeeplinkNavigator) {
        val path = uri.path
        // Kept as a string, unlike challenge ids. A path with fewer than three segments throws
        // IndexOutOfBoundsException.
        val playerId = path.split("/")[2]
        navigator.navigateVideo(playerId)
    }
}
