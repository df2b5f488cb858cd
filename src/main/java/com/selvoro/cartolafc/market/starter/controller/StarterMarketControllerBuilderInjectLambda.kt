/*
 * Wraps a Koin lookup as a plain function value. Each invoke asks the component's Koin instance
 * for an AppInfoProvider with the stored qualifier and parameters, so every call runs a new
 * lookup.
 */
package com.selvoro.cartolafc.market.starter.controller

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.selvoro.core.AppInfoProvider
import org.koin.core.KoinComponent

/**
 * Lazily resolves [AppInfoProvider] from the Koin root scope of [component].
 */
class StarterMarketControllerBuilderInjectLambda(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AppInfoProvider {

    override fun invoke(): AppInfoProvider =
        this.component.getKoin().get<AppInfoProvider>(this.qualifier, this.parameters)
}
