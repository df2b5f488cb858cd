/*
 * Wraps a Koin lookup of MarketStatusNavigator in a no-argument function, so each call asks Koin
 * again with the stored qualifier and parameters.
 */
package com.selvoro.cartolafc.widget.market.status.navigator

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WidgetNavigatorMakeInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier,
    private val parameters: ParametersDefinition
) : () -> Any? {

    // Resolves the navigator through Koin with the given qualifier and parameters.
    override operator fun invoke(): Any? {
        // Returned as Any? to match the function type implemented.
        return component.getKoin().get<MarketStatusNavigator>(MarketStatusNavigator::class, qualifier, parameters)
    }
}
