/*
 * Installs the given CookieManager as the process-wide default CookieHandler. Any handler that is
 * already set is left in place.
 */
package com.selvoro.video.player.internal

import java.net.CookieHandler
import java.net.CookieManager

internal class CookieInstaller(private val cookieManager: CookieManager) {

    fun installDefaultCookieHandler() {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(cookieManager)
        }
    }
}
