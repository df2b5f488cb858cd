/*
 * Each invoke returns a new BooleanEmitterImpl typed as BooleanEmitter; nothing is cached.
 */
package com.selvoro.cartolafc.league.registration.view

import state.observable.BooleanEmitter
import state.observable.BooleanEmitterImpl

internal object CaptainModePresenterProvider : () -> BooleanEmitter {
    override fun invoke(): BooleanEmitter = BooleanEmitterImpl()
}
