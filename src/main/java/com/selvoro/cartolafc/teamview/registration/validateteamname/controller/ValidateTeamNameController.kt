/*
 * Validates a new team name against the initial one through TeamNameRegistrar while a progress
 * tracker is shown. It reports the result to the view and the state repository.
 */
package com.selvoro.cartolafc.teamview.registration.validateteamname.controller

import app.teamname.TeamNameRegistrar
import com.selvoro.cartolafc.teamview.registration.validateteamname.state.TeamNameStateRepository
import com.selvoro.cartolafc.teamview.registration.validateteamname.view.ValidateTeamNameView
import com.selvoro.cartolafc.tracker.ProgressTracker
import java.io.IOException

class ValidateTeamNameController(
    private val teamNameRepository: TeamNameRegistrar,
    private val view: ValidateTeamNameView,
    private val tracker: ProgressTracker,
    private val stateRepository: TeamNameStateRepository
) {
    suspend fun validate(initialTeamName: String, teamName: String): Boolean {
        try {
            tracker.show()
            // The view is hidden only after validation succeeds, so an existing error stays on
            // screen while the check runs and is replaced on failure.
            teamNameRepository.validate(initialTeamName, teamName)
            view.hide()
            stateRepository.onTeamNameValid()
            return true
        } catch (e: IOException) {
            view.showConnectionError()
            stateRepository.onTeamNameInvalid()
        } catch (e: Exception) {
            view.showError(e.message)
            stateRepository.onTeamNameInvalid()
        } finally {
            tracker.hide()
        }

        // Reached only after one of the catch branches, because the success path returns true
        // inside try.
        return false
    }
}
