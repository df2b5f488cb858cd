/*
 * Accepts a round-robin league invite, calls myLeaguesRepository.accept and asks the view to
 * select a player, telling the view of the league change before any repository call.
 */
package com.selvoro.cartolafc.competition.market.controller

import com.selvoro.cartolafc.invite.roundrobinleague.repository.service.RoundRobinLeagueLimitReachedException
import java.io.IOException

internal suspend inline fun CompetitionMarketController.acceptInviteRoundRobinBody(inviteId: Int) {
    try {
        try {
            view.onLeagueChanged()
            roundRobinInviteRepository.acceptInvite(inviteId)
            myLeaguesRepository.accept()
            view.selectPlayer(presenterRequestModel())
        } catch (error: RoundRobinLeagueLimitReachedException) {
            view.showMessage(error.errorMessage)
        } catch (ioError: IOException) {
            errorPresenter.presentError(ioError)
        }
    } finally {
        // Called whatever the outcome, including when an uncaught exception propagates.
        view.loadMarket()
    }
}
