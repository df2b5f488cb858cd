package com.selvoro.video.player.internal

import android.content.Context
import android.webkit.WebSettings

/**
 * The device's browser user agent that GA hits carry; the VM's http.agent when no WebView is
 * available.
 */
internal class UserAgentUtil(private val context: Context) {
    val userAgent: String by lazy {
        runCatching { WebSettings.getDefaultUserAgent(context) }.getOrNull()
            ?: System.getProperty("http.agent").orEmpty()
    }
}
