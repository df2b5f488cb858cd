/*
 * Wraps a KoinComponent as a zero-argument function that returns an AppInfoProvider from its Koin
 * container.
 */
package com.selvoro.cartolafc.competition.market.controller

import com.selvoro.core.AppInfoProvider
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the AppInfoProvider from Koin on demand.
class AppInfoProviderInjector(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AppInfoProvider {
    /**
     * Nothing is cached, so each call does a fresh lookup with the stored qualifier and
     * parameters.
     */
    override fun invoke(): AppInfoProvider = koinComponent.getKoin().get(qualifier, parameters)
}
