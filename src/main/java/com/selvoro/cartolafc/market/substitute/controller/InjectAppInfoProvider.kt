package com.selvoro.cartolafc.market.substitute.controller

import com.selvoro.core.AppInfoProvider
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolve o AppInfoProvider pelo Koin do componente, com o qualifier e os parâmetros recebidos.
 */
internal class InjectAppInfoProvider(
    private val scope: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AppInfoProvider {
    /**
     * Resolution runs on every invoke, since nothing is cached here; the parameters lambda is
     * handed over unevaluated along with the qualifier.
     */
    override fun invoke(): AppInfoProvider {
        return scope.getKoin().get<AppInfoProvider>(qualifier, parameters)
    }
}
