/*
 * Resolves an AppNavigator from the Koin container reached through the given component callbacks,
 * using the stored qualifier and parameters every time it is invoked.
 */
package com.selvoro.cartolafc.lineupview.view

import android.content.ComponentCallbacks
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AppNavigatorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : (() -> AppNavigator) {

    override fun invoke(): AppNavigator =
        callbacks.getKoin().get(qualifier, parameters)
}
