/*
 * Each call returns a new PrivacyEmitterImpl, so every caller gets its own instance.
 */
package com.selvoro.cartolafc.league.registration.view

import state.observable.PrivacyEmitter
import state.observable.PrivacyEmitterImpl

internal object LordeTiaRegistrationActivityPrivacyPresenter : () -> PrivacyEmitter {
    override fun invoke(): PrivacyEmitter = PrivacyEmitterImpl()
}
