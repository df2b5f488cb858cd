package com.selvoro.cartolafc.teamview.registration.validateteamname.controller

import androidx.lifecycle.MutableLiveData

/**
 * Holds the team name check's outcome: validated after a success, the message after a failure.
 */
class TeamNameValidationErrorPresenter : TeamNameView {

    private val validated = MutableLiveData<Boolean>()

    private val error = MutableLiveData<String?>()

    override fun getValidated(): MutableLiveData<Boolean> = validated

    override fun getError(): MutableLiveData<String?> = error

    override fun showSuccess() {
        error.value = null
        validated.value = true
    }

    override fun showError(message: String) {
        validated.value = false
        error.value = message
    }

    override fun hide() {
        error.value = null
    }
}
