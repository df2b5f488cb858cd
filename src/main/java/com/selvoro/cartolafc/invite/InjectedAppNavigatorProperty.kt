/*
 * Resolves an AppNavigator from the Koin root scope each time it is invoked, passing along the
 * stored qualifier and parameters; the component callbacks serve only to reach the Koin instance.
 */
package com.selvoro.cartolafc.invite

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Reflection
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectedAppNavigatorProperty(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AppNavigator {
    override fun invoke(): AppNavigator {
        return callbacks.getKoin().scopeRegistry.rootScope.get(
            Reflection.getOrCreateKotlinClass(AppNavigator::class.java),
            qualifier,
            parameters
        )
    }
}
