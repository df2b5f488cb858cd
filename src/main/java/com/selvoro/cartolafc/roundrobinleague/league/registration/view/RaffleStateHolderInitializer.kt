/*
 * A factory function object that builds a new BooleanCallbackImpl on every invoke.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import presentation.BooleanCallbackImpl

internal object RaffleStateHolderInitializer : () -> BooleanCallbackImpl {
    override fun invoke() = BooleanCallbackImpl()
}
