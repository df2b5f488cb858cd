/*
 * A function object that produces a new IntCallbackImpl whenever it is invoked.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import presentation.IntCallbackImpl

internal object TurnsStateHolderInitializer : () -> IntCallbackImpl {
    override fun invoke() = IntCallbackImpl()
}
