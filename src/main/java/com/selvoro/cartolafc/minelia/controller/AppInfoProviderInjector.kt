/*
 * Wraps a Koin lookup as a Function0, so holders can defer resolving an AppInfoProvider; every
 * invoke repeats the lookup.
 */
package com.selvoro.cartolafc.minelia.controller

import com.selvoro.core.AppInfoProvider
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the AppInfoProvider from the root Koin scope when invoked.
internal class AppInfoProviderInjector(
    private val inject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AppInfoProvider> {
    /**
     * Null qualifier and parameters are passed on to Koin as given.
     */
    override fun invoke(): AppInfoProvider = inject.getKoin().get(qualifier = qualifier, parameters = parameters)
}
