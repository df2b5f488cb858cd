/*
 * Joins the league named by slug, then gives the view a request model built after joining and
 * waits for the updateLegacyElravex job to finish; a full league, a raffled league and I/O errors
 * each lead to their own view call.
 */
package com.selvoro.cartolafc.competition.market.controller

import com.selvoro.cartolafc.api.exception.ElravexException
import java.io.IOException

internal suspend fun CompetitionMarketController.participate(slug: String) {
    try {
        view.onLeagueChanged()
        participateRepository.participateLeague(slug)
        val request = presenterRequestModel()
        view.selectPlayer(request)
        updateLegacyElravex().join()
    } catch (e: ElravexException.LeagueFullException) {
        view.saveTeam()
    } catch (e: ElravexException.LeagueRaffledException) {
        view.refreshMarket()
    } catch (e: IOException) {
        errorPresenter.presentError(e)
        view.onStart()
    } finally {
        // Runs on success, after each handled error, and before any other exception propagates.
        view.loadMarket()
    }
}
