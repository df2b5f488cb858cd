/*
 * Ignores the URI and always routes to the dashboard screen.
 */
package com.selvoro.cartolafc.deeplink.adapter

import com.selvoro.cartolafc.deeplink.navigator.DeeplinkNavigator
import java.net.URI

class DashboardAdapter : DeeplinkAdapter() {

    override fun adapt(uri: URI, navigator: DeeplinkNavigator) {
        navigator.navigateDashboard()
    }
}
