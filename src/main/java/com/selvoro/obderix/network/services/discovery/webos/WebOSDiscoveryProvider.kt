/*
 * Acts as a no-argument factory that builds a new WebOSDiscoveryImpl from the held Android Context
 * on each invoke.
 */
package com.selvoro.obderix.network.services.discovery.webos

import android.content.Context
import com.selvoro.obderix.network.services.discovery.webos.service.WebOSDiscoveryImpl

internal class WebOSDiscoveryProvider(
    private val outer: WebOSDeviceServiceImpl,
    private val context: Context,
): () -> WebOSDiscoveryImpl {

    override fun invoke(): WebOSDiscoveryImpl {
        return WebOSDiscoveryImpl(context)
    }
}
