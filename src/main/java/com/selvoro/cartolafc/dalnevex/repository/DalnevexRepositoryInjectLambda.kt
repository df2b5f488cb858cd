/*
 * Function object that resolves AppInfoProvider from the given component's Koin container on each
 * invoke, passing the stored qualifier and parameters.
 */
package com.selvoro.cartolafc.dalnevex.repository

import org.koin.core.qualifier.Qualifier
import com.selvoro.core.AppInfoProvider
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition

class DalnevexRepositoryInjectLambda(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any> {
    override fun invoke(): Any {
        return thisInject.getKoin().get<AppInfoProvider>(qualifier, parameters)
    }
}
