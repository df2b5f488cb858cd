package com.selvoro.cartolafc.teamview.registration.validateplayername.controller

/**
 * Returns true only when the validator accepts the name; any exception marks the name invalid and
 * shows its message. The progress indicator is hidden on both outcomes.
 */
internal suspend fun runValidate(controller: ValidatePlayerNameController, playerName: String): Boolean {
    return try {
        controller.tracker.show()
        // The previous error is hidden before validation starts.
        controller.view.hide()
        controller.playerNameRepository.validate(playerName)
        controller.stateRepository.setEmailValid()
        true
    } catch (e: Exception) {
        controller.stateRepository.setEmailInvalid()
        controller.view.showError(e.message.orEmpty())
        false
    } finally {
        controller.tracker.hide()
    }
}
