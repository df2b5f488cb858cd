/*
 * Resolves an AppNavigator from Koin when invoked. Each call looks it up through the Koin instance
 * reachable from the given ComponentCallbacks and passes the optional qualifier and parameters
 * supplier along unchanged.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import android.content.ComponentCallbacks
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class NavigatorInjector(
    val componentCallbacks: ComponentCallbacks,
    val clazzQualifier: Qualifier?,
    val parameters: (() -> DefinitionParameters)?
) : () -> AppNavigator {
    override fun invoke(): AppNavigator =
        componentCallbacks.getKoin().get(AppNavigator::class, clazzQualifier, parameters)
}
