package com.selvoro.cartolafc.invite.controller

import tree.a_2
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition

/**
 * Acts as a provider function: every invoke() does a new container lookup and keeps no cached
 * instance.
 */
internal class InviteAcceptorInject(
    private val thisInject: KoinComponent,
    private val qualifier: a_2?,
    private val parameters: ParametersDefinition?
) : () -> InviteAcceptor {
    override fun invoke(): InviteAcceptor {
        // Resolves the instance from the root scope of the component's Koin container
        return thisInject.getKoin().`a`.`c`().`a`(parameters, InviteAcceptor::class, qualifier)
    }

}
