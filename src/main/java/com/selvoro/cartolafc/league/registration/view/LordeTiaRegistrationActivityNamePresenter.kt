/*
 * Each invocation creates a fresh TextEmitterImpl and returns it as a TextEmitter.
 */
package com.selvoro.cartolafc.league.registration.view

import state.observable.TextEmitter
import state.observable.TextEmitterImpl

internal object LordeTiaRegistrationActivityNamePresenter : () -> TextEmitter {
    override fun invoke(): TextEmitter = TextEmitterImpl()
}
