package com.selvoro.cartolafc.teamview.registration.validateplayername.controller

import androidx.lifecycle.MutableLiveData

/**
 * Holds the player name check's error message; null while there is none.
 */
class PlayerNameValidationErrorPresenter : PlayerNameView {

    private val error = MutableLiveData<String?>()

    override fun getObservable(): MutableLiveData<String?> = error

    override fun showError(message: String) {
        error.value = message
    }

    override fun hide() {
        error.value = null
    }
}
