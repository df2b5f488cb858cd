package com.selvoro.cartolafc.teamview.registration.validateplayername.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns true only when the validator accepts the name; any exception marks the name invalid and
 * shows its message. The progress indicator is hidden on both outcomes. The check is local and the
 * views update, so it all runs on the main thread.
 */
internal suspend fun runValidate(controller: ValidatePlayerNameController, playerName: String): Boolean =
    withContext(Dispatchers.Main) {
        try {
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
