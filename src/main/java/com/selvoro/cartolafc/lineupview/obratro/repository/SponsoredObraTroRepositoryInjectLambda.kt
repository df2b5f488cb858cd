/*
 * A function object that, when invoked, gets a CoreService from the given component's Koin
 * container, using the stored qualifier and parameters.
 */
package com.selvoro.cartolafc.lineupview.obratro.repository

import com.selvoro.core.CoreService
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import qualifier.Qualifier

class SponsoredObraTroRepositoryInjectLambda(
    private val thisRef: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CoreService {

    override fun invoke(): CoreService {
        return thisRef.getKoin().get(qualifier, parameters)
    }

}
