package com.selvoro.cartolafc.matches.matches.controller

import com.selvoro.cartolafc.matches.rounds.presenter.Type
import com.selvoro.core.launchInScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.IOException

/**
 * MatchesController.loadMatches: fetches the round's matches, the PRO status, the ad config and
 * the round's recommended videos together on the IO dispatcher, then hands them to the view on the
 * main thread. A failed fetch is tracked as a connection error under the round's screen label.
 */
internal fun MatchesController.launchMatchesLoad() = launchInScope {
    view.presentLoading()
    try {
        val round = roundViewModel
        val matches = async(Dispatchers.IO) { matchRepository.getMatchesByRound(round.id).data }
        val isPro = async(Dispatchers.IO) { scoreRepository.fetch().isPro }
        val adConfig = async(Dispatchers.IO) { advertisementRepository.getAdConfig("publicidade_jogos_dynamic") }
        // Past rounds show their highlights, the current one its tips; next rounds have none.
        val videos = async(Dispatchers.IO) {
            when (round.type) {
                Type.PREVIOUS -> recommendationRepository.getPastRoundsRecommendations(round.id).data
                Type.CURRENT -> recommendationRepository.getRoundTipsRecommendations(round.id).data
                Type.NEXT -> null
            }
        }
        view.showMatches(round, matches.await(), isPro.await(), adConfig.await(), videos.await())
    } catch (exception: IOException) {
        tracker.trackConnectionError(MatchesController.buildScreenLabel(this@launchMatchesLoad))
    } finally {
        view.hideLoading()
    }
}
