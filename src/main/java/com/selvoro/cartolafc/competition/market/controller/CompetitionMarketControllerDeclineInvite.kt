/*
 * Declines a league invite and asks the view to select a player; unlike acceptance, it never calls
 * myLeaguesRepository.
 */
package com.selvoro.cartolafc.competition.market.controller

import com.selvoro.cartolafc.invite.league.repository.service.LeagueParticipationException
import java.io.IOException

internal suspend inline fun CompetitionMarketController.declineInviteBody(inviteId: Int) {
    try {
        try {
            view.onLeagueChanged()
            leagueInviteRepository.declineInvite(inviteId)
            view.selectPlayer(presenterRequestModel())
        } catch (error: LeagueParticipationException) {
            view.showMessage(error.message)
        } catch (ioError: IOException) {
            // On an IOException, loadMarket runs here before the error is presented, and once more
            // from finally.
            view.loadMarket()
            errorPresenter.presentError(ioError)
        }
    } finally {
        view.loadMarket()
    }
}
