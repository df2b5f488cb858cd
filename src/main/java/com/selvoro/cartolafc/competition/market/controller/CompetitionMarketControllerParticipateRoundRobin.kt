/*
 * Joins a round-robin league by slug and gives the view a new request model; on I/O errors it
 * reports the error and restarts the view, always ending with loadMarket.
 */
package com.selvoro.cartolafc.competition.market.controller

import java.io.IOException

internal suspend fun CompetitionMarketController.participateRoundRobin(slug: String) {
    try {
        view.onLeagueChanged()
        roundRobinParticipateRepository.participate(slug)
        view.selectPlayer(presenterRequestModel())
    } catch (e: IOException) {
        errorPresenter.presentError(e)
        view.onStart()
    } finally {
        view.loadMarket()
    }
}
