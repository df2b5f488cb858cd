/*
 * Defines the single entry point that turns a deeplink string into navigation. A builder pairs the
 * shared DeeplinkParser object with a navigator supplied by the caller.
 */
package com.selvoro.cartolafc.deeplink

import com.selvoro.cartolafc.deeplink.exception.InvalidDeeplinkException
import com.selvoro.cartolafc.deeplink.navigator.DeeplinkNavigator
import com.selvoro.cartolafc.deeplink.parser.DeeplinkParser

interface DeeplinkNavigation {
    @Throws(InvalidDeeplinkException::class)
    fun process(deeplink: String)

    class Builder {

        // Because this is lateinit, build() throws UninitializedPropertyAccessException unless
        // setNavigator is called first.
        private lateinit var navigator: DeeplinkNavigator

        fun setNavigator(navigator: DeeplinkNavigator) = apply {
            this.navigator = navigator
        }

        fun build(): DeeplinkNavigation {
            return DeeplinkNavigationImpl(
                DeeplinkParser,
                navigator
            )
        }
    }
}
