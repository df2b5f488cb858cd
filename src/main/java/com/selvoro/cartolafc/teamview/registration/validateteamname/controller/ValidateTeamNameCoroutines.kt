package com.selvoro.cartolafc.teamview.registration.validateteamname.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks the new team name and registers it. Returns true when the name is accepted; any failure
 * shows its message and marks the name invalid. The progress indicator is hidden in every case.
 * The views update on the main thread, the check runs on IO.
 */
internal suspend fun runValidate(controller: ValidateTeamNameController, currentName: String?, newName: String): Boolean =
    withContext(Dispatchers.Main) {
        try {
            controller.tracker.show()
            withContext(Dispatchers.IO) { controller.teamNameRepository.validateAndSave(currentName, newName) }
            // The error view hides only after validation succeeds, so an earlier error stays visible
            // meanwhile.
            controller.view.hide()
            controller.view.showSuccess()
            controller.stateRepository.setNameValid()
            true
        } catch (e: Exception) {
            controller.view.showError(e.message.orEmpty())
            controller.stateRepository.setNameInvalid()
            false
        } finally {
            controller.tracker.hide()
        }
    }
