/*
 * Validates a player name through the repository while a progress tracker is shown, then records
 * the result in the state repository and shows any error in the view.
 */
package com.selvoro.cartolafc.teamview.registration.validateplayername.controller

import com.selvoro.cartolafc.teamview.registration.validateplayername.service.PlayerNameRepository
import com.selvoro.cartolafc.teamview.registration.validateplayername.view.ValidatePlayerNameView
import com.selvoro.cartolafc.teamview.registration.validateplayername.state.PlayerNameStateRepository
import com.selvoro.cartolafc.tracker.ProgressTracker

class ValidatePlayerNameController(
    private val playerNameRepository: PlayerNameRepository,
    private val view: ValidatePlayerNameView,
    private val tracker: ProgressTracker,
    private val stateRepository: PlayerNameStateRepository
) {
    /**
     * Returns true only when repository validation returns normally. Any Exception thrown inside
     * try, including from tracker.show or view.hide, marks the name invalid, shows its message and
     * returns false. The finally block hides the tracker on both paths.
     */
    suspend fun validate(playerName: String): Boolean {
        try {
            tracker.show()
            // Hiding the view before validating clears an earlier error, so only the current
            // attempt's message can appear.
            view.hide()
            playerNameRepository.validate(playerName)
            stateRepository.onPlayerNameValid()
            return true
        } catch (e: Exception) {
            stateRepository.onPlayerNameInvalid()
            view.showError(e.message)
            return false
        } finally {
            tracker.hide()
        }
    }
}
