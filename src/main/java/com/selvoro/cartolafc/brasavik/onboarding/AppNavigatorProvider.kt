/*
 * Acts as a function that asks Koin for an AppNavigator, using the stored qualifier and optional
 * parameters.
 */
package com.selvoro.cartolafc.brasavik.onboarding

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition

/**
 * Poormans Delegate Factory
 */
class AppNavigatorProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AppNavigator {
    override fun invoke(): AppNavigator {
        // Nothing is looked up at construction; each invoke asks the Koin instance reached through
        // componentCallbacks again.
        return componentCallbacks.getKoin().get<AppNavigator>(qualifier, parameters)
    }
}
