/*
 * Resolves a deeplink through the parser to an adapter, which then drives the navigator. Failures
 * fall back to the web view or to the dashboard.
 */
package com.selvoro.cartolafc.deeplink

import com.selvoro.cartolafc.deeplink.exception.InvalidDeeplinkException
import com.selvoro.cartolafc.deeplink.exception.UnMappedHttpException
import com.selvoro.cartolafc.deeplink.navigator.DeeplinkNavigator
import com.selvoro.cartolafc.deeplink.parser.DeeplinkParser
import java.lang.ref.WeakReference
import java.net.URI

class DeeplinkNavigationImpl(
    private val parser: DeeplinkParser,
    deeplinkNavigator: DeeplinkNavigator
) : DeeplinkNavigation {

    /**
     * The navigator is held weakly, so it can be garbage collected. Once it has been, every branch
     * below silently does nothing.
     */
    private val navigatorRef: WeakReference<DeeplinkNavigator> = WeakReference(deeplinkNavigator)

    @Throws(InvalidDeeplinkException::class)
    override fun process(deeplink: String) {
        try {
            // An unmapped HTTP link goes to the web view with the raw string, and an invalid link
            // goes to the dashboard. Any other exception thrown here propagates to the caller.
            val target = parser.get(deeplink)
            navigatorRef.get()?.let {
                // This call is inside the try block, so an InvalidDeeplinkException thrown by an
                // adapter for a missing query value also lands on the dashboard.
                target.adapter.adapt(URI.create(deeplink), it)
            }
        } catch (e: UnMappedHttpException) {
            navigatorRef.get()?.navigateWebView(deeplink)
        } catch (e: InvalidDeeplinkException) {
            navigatorRef.get()?.navigateDashboard()
        }
    }
}
