/*
 * A ViewModel whose setInitialState launches a coroutine that puts registration into creation
 * mode.
 */
package com.selvoro.cartolafc.league.registration.initialstate.controller

import androidx.lifecycle.ViewModel
import com.selvoro.core.launch
import mode.RegistrationMode
import mode.RegistrationModeImpl

internal class CreationInitialStateController(presenter: RegistrationModeImpl) :
    ViewModel(), MisaRioTabConfigurator {

    /**
     * Kept as the RegistrationMode interface type, so only its methods are reachable here.
     */
    private val presenter: RegistrationMode = presenter

    override fun setInitialState() = launch { presenter.applyCreationMode() }
}
