/*
 * Declines a league invite, then refetches the items. A participation error shows its message, and
 * an I/O error goes to the error presenter.
 */
package com.selvoro.cartolafc.invite.controller

import com.selvoro.cartolafc.invite.league.repository.service.LeagueParticipationException
import java.io.IOException

suspend fun InviteController.declineLeagueInvite(inviteId: Int) {
    try {
        leagueInviteRepository.declineInvite(inviteId)
        // This is skipped when declining throws.
        fetchItemsSync()
    } catch (e: LeagueParticipationException) {
        settings.showLeagueParticipationError(e.message)
    } catch (e: IOException) {
        errorPresenter.presentError(e)
    }
}
