/*
 * Extracts the host of a URL string, returning null when java.net.URL rejects it as malformed.
 */
package com.selvoro.video.player.internal

import java.net.MalformedURLException
import java.net.URL

object UrlHelper {

    fun String.extractHost(): String? =
        try {
            URL(this).host
        } catch (e: MalformedURLException) {
            null
        }
}
