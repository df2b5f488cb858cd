/*
 * Accepts a league invite, then calls myLeaguesRepository.accept and asks the view to select a
 * player from the current request model.
 */
package com.selvoro.cartolafc.competition.market.controller

import com.selvoro.cartolafc.invite.league.repository.service.LeagueParticipationException
import java.io.IOException

internal suspend inline fun CompetitionMarketController.acceptInviteBody(inviteId: Int) {
    try {
        try {
            view.onLeagueChanged()
            leagueInviteRepository.acceptInvite(inviteId)
            myLeaguesRepository.accept()
            view.selectPlayer(presenterRequestModel())
        } catch (error: LeagueParticipationException) {
            view.showMessage(error.message)
        } catch (ioError: IOException) {
            errorPresenter.presentError(ioError)
        }
    } finally {
        // Runs after success, after a handled failure, and when an exception propagates.
        view.loadMarket()
    }
}
