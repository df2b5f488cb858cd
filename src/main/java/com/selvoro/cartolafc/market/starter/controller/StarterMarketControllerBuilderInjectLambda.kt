package com.selvoro.cartolafc.market.starter.controller

import tree.a_2
import com.selvoro.core.AppInfoProvider
import org.koin.core.KoinComponent

/**
 * Lazily resolves [AppInfoProvider] from the Koin root scope of [component].
 */
class StarterMarketControllerBuilderInjectLambda(
    private val component: KoinComponent,
    private val qualifier: a_2?,
    private val parameters: (() -> Any)?
) : () -> AppInfoProvider {

    /**
     * Each call runs a new lookup, passing the stored parameters and qualifier through unchanged.
     */
    override fun invoke(): AppInfoProvider =
        this.component.getKoin().a.c().a(this.parameters, AppInfoProvider::class, this.qualifier)
}
