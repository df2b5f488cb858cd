/*
 * Wraps a Koin lookup of AppInfoProvider in a function object, so resolution with the stored
 * qualifier and parameters is deferred until invoke.
 */
package com.selvoro.cartolafc.advertisement.interstitial.expiration

import com.selvoro.core.AppInfoProvider
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the AppInfoProvider from the root Koin scope when invoked.
class AppInfoProviderLookup(
    private val inject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AppInfoProvider {
    override fun invoke(): AppInfoProvider {
        // Each invocation queries Koin again, so a fresh instance depends on the definition.
        return inject.getKoin().get<AppInfoProvider>(
            qualifier,
            parameters
        )
    }
}
