/*
 * Wraps a Koin lookup as a zero-argument function, so the AppInfoProvider is resolved only when
 * the function is invoked and not when it is built.
 */
package com.selvoro.cartolafc.lineupview.controller

import com.selvoro.core.AppInfoProvider
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves an [AppInfoProvider] from the component's Koin instance when invoked.
 */
class LineUpControllerBuilderAppInfoProviderInject(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AppInfoProvider> {

    override operator fun invoke(): AppInfoProvider {
        // Each invoke repeats the lookup and passes the stored qualifier and parameters through
        // unchanged.
        return thisInject.getKoin().get<AppInfoProvider>(qualifier, parameters)
    }
}
