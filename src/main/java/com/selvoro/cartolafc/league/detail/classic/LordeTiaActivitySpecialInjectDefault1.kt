/*
 * Provider that, on each call, resolves an AppNavigator from the root scope of the Koin instance
 * reached through the given component callbacks. It passes along the stored qualifier and
 * parameters and returns the result untyped.
 */
package com.selvoro.cartolafc.league.detail.classic

import android.content.ComponentCallbacks
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier

class LordeTiaActivitySpecialInjectDefault1(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any)?
) : () -> Any {
    override fun invoke(): Any {
        return thisInject.getKoin().scopeRegistry.rootScope
            .get(parameters, AppNavigator::class, qualifier)
    }
}
