package com.selvoro.cartolafc.lineupview.obratro.repository.sponsored

import tree.a_2
import com.selvoro.core.AppInfoProvider
import org.koin.core.KoinComponent

/**
 * Resolves an AppInfoProvider from Koin on every call, using the stored qualifier and parameter
 * supplier.
 */
class SponsoredInjectFunction(
    private val injector: KoinComponent,
    private val qualifier: a_2?,
    private val parameters: () -> Any?
) : () -> AppInfoProvider {
    override fun invoke(): AppInfoProvider {
        return injector.getKoin().get(qualifier, parameters)
    }
}
