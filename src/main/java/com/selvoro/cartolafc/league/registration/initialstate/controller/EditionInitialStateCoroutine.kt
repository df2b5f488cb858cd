package com.selvoro.cartolafc.league.registration.initialstate.controller

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the league being edited into the form's fields (name, description, privacy, captain mode); every
 * field then holds a value, so all are marked filled. A failed load is handed to the error presenter, and
 * the loading view is hidden in every case. The views update on the main thread, the request runs on IO.
 */
internal suspend fun loadLeagueIntoForm(controller: EditionInitialStateController) =
    withContext(Dispatchers.Main) { loadIntoForm(controller) }

private suspend fun loadIntoForm(controller: EditionInitialStateController) {
    try {
        // Any error left from an earlier call is hidden before the new load starts.
        controller.crashReporter.hideError()
        controller.session.show()
        val league = withContext(Dispatchers.IO) { controller.leaguesRepository.getLeagueDetail(controller.leagueId) }.data.league
        controller.nameState.emit(league.name)
        controller.rulesState.emit(league.description)
        controller.settingsState.emit(league.privacy)
        controller.avatarState.emit(league.isWithoutCaptain)
        controller.creationRepository.markAllFilled()
    } catch (e: IOException) {
        controller.crashReporter.presentError(e)
    } finally {
        controller.session.hide()
    }
}
