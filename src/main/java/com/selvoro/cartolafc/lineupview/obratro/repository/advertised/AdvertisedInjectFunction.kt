/*
 * Defers lookup of an AppInfoProvider: the function stores a Koin component, qualifier and
 * parameters, and resolves the instance from that container only when invoked.
 */
package com.selvoro.cartolafc.lineupview.obratro.repository.advertised

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.selvoro.core.AppInfoProvider
import org.koin.core.KoinComponent

class AdvertisedInjectFunction(
    private val injector: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AppInfoProvider {
    override fun invoke(): AppInfoProvider {
        // There is no caching here, so each call performs a fresh container lookup.
        return injector.getKoin().get(qualifier, parameters)
    }
}
