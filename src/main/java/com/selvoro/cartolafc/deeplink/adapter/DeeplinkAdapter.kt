/*
 * Base type for per-route handlers that read a URI and call navigator destinations.
 */
package com.selvoro.cartolafc.deeplink.adapter

import com.selvoro.cartolafc.deeplink.exception.InvalidDeeplinkException
import com.selvoro.cartolafc.deeplink.navigator.DeeplinkNavigator
import java.net.URI

abstract class DeeplinkAdapter {

    /**
     * Implementations may throw InvalidDeeplinkException when required link data is absent.
     */
    @Throws(InvalidDeeplinkException::class)
    abstract fun adapt(uri: URI, navigator: DeeplinkNavigator)

}
