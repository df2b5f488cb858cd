package com.selvoro.cartolafc.league.registration.validatename.controller

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks the league name (leagueId is the name it had, which needs no server check). Returns true when the
 * name is accepted and marks it filled; any failure but cancellation shows its message and clears the
 * name. The loading view is hidden in every case. The views update on the main thread, the check runs on IO.
 */
internal suspend fun runValidateName(controller: ValidateLeagueNameController, name: String?, leagueId: String): Boolean =
    withContext(Dispatchers.Main) {
        try {
            controller.session.show()
            withContext(Dispatchers.IO) { controller.nameValidator.validateLeagueName(leagueId, name.orEmpty()) }
            controller.creationRepository.markNameFilled()
            controller.view.hide()
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            controller.view.showNameError(e.message.orEmpty())
            controller.creationRepository.clearName()
            false
        } finally {
            controller.session.hide()
        }
    }
