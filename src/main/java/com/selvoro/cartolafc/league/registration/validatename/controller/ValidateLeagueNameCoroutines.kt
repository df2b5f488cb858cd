package com.selvoro.cartolafc.league.registration.validatename.controller

/**
 * Checks the league name (leagueId is the name it had, which needs no server check). Returns true when the
 * name is accepted and marks it filled; any failure shows its message and clears the name. The loading
 * view is hidden in every case.
 */
internal suspend fun runValidateName(controller: ValidateLeagueNameController, name: String?, leagueId: String): Boolean {
    return try {
        controller.session.show()
        controller.nameValidator.validateLeagueName(leagueId, name.orEmpty())
        controller.creationRepository.markNameFilled()
        controller.view.hide()
        true
    } catch (e: Exception) {
        controller.view.showNameError(e.message.orEmpty())
        controller.creationRepository.clearName()
        false
    } finally {
        controller.session.hide()
    }
}
