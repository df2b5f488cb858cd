/*
 * Supplies an AppNavigator on demand from the Koin container reachable through the given component
 * callbacks. Every invoke repeats the lookup with the stored qualifier and parameters, either of
 * which may be null.
 */
package com.selvoro.cartolafc.market.starter.view

import android.content.ComponentCallbacks
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AppNavigatorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AppNavigator {
    // Resolves the navigator from the Koin container.
    override fun invoke(): AppNavigator =
        callbacks.getKoin().get<AppNavigator>(qualifier, parameters)
}
