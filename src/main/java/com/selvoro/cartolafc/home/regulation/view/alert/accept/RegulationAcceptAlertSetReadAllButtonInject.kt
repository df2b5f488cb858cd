/*
 * Wraps a Koin lookup as a no-argument function: each invoke asks the given component's container
 * for a RegulationAcceptStore using the stored qualifier and parameters.
 */
package com.selvoro.cartolafc.home.regulation.view.alert.accept

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import regulation.RegulationAcceptStore

class RegulationAcceptAlertSetReadAllButtonInject(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<RegulationAcceptStore> {
    override fun invoke(): RegulationAcceptStore {
        return thisInject.getKoin().get(qualifier, parameters)
    }
}
