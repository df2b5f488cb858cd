/*
 * Supplies an AppNavigator on demand as a function object, looking it up in the root Koin scope
 * reached through the given component and passing the optional qualifier and parameters to that
 * lookup.
 */
package com.selvoro.cartolafc.league.registration.view

import android.content.ComponentCallbacks
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the AppNavigator from the root Koin scope of the given component.
class AppNavigatorInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AppNavigator {
    /**
     * Each call does a new lookup, and this class caches nothing.
     */
    override fun invoke(): AppNavigator =
        thisInject.getKoin().scopeRegistry.rootScope.get(
            clazz = AppNavigator::class,
            qualifier = qualifier,
            parameters = parameters
        )
}
