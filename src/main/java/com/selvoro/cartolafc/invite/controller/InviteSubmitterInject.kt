package com.selvoro.cartolafc.invite.controller

import org.koin.core.qualifier.Qualifier
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition

/**
 * Acts as a provider function: every invoke() does a new container lookup and keeps no cached
 * instance.
 */
internal class InviteSubmitterInject(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> InviteSubmitter {
    override fun invoke(): InviteSubmitter {
        // Resolves the instance from the root scope of the component's Koin container
        return thisInject.getKoin().get<InviteSubmitter>(qualifier, parameters)
    }

}
