/*
 * Wraps a Koin component as a no-argument function that requests HomeLogoutController through that
 * component's Koin instance each time it is invoked.
 */
package com.selvoro.cartolafc.home.controller

import tree.a_2
import org.koin.core.KoinComponent

class HomeControllerBuilderSpecialInject1(private val thisInject: KoinComponent, qualifier: a_2?, parameters: (() -> Any?)?) :
    () -> Any? {
    private val qualifier = qualifier
    private val parameters = parameters
    /**
     * Qualifier and parameters may be null and are forwarded exactly as given.
     */
    override fun invoke(): Any {
        return thisInject.getKoin().a.c().a(parameters, HomeLogoutController::class, qualifier)
    }
}
