/*
 * No-argument factory that builds a new NameCallbackImpl each time it is invoked.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import presentation.NameCallbackImpl

object DescriptionStateHolderInitializer : () -> NameCallbackImpl {
    override fun invoke(): NameCallbackImpl {
        return NameCallbackImpl()
    }

}
