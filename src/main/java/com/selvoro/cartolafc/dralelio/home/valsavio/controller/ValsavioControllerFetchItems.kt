/*
 * Loads the valsavio screen data for one championship. It launches nine concurrent requests
 * through asyncInScope, then awaits them in stages so each consumer is fed as soon as its own
 * inputs exist. The tornezo and ranking go to router, stringProvider and errorMapper. The summary,
 * round, entries and scores go to championshipSource. The user and both ad configs go to
 * createBannerOds. An IOException from any awaited request is passed to userSession.presentError,
 * and analytics.hide runs in finally on success or failure.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.controller

import com.selvoro.core.asyncInScope
import java.io.IOException

suspend fun ValsavioController.fetchItems(championshipId: Int?) {
    try {
        // Clears an error left by an earlier attempt before new loading starts.
        userSession.hideError()
        analytics.show()

        // All requests are started at once and awaited afterwards
        val tornezoDeferred = asyncInScope { tornezoRepository.getTornezo(championshipId) }
        val optionsDeferred = asyncInScope { tornezoRepository.getRanking() }
        val optionsSelectedDeferred = asyncInScope { tornezoRepository.getEntries() }
        val closedValsavioDeferred = asyncInScope { tornezoRepository.getSummary() }
        val runningTornezoDeferred = asyncInScope { tornezoRepository.getRound() }
        val userDeferred = asyncInScope { eventTracker.getUserValsavio() }
        val advertisementPrimaryDeferred = asyncInScope {
            advertisementRepository.getAdConfig("publicidade_palpites_dynamic")
        }
        val advertisementSecondaryDeferred = asyncInScope {
            advertisementRepository.getAdConfig("publicidade_palpites_posicao_secundaria_dynamic")
        }
        val scoresDeferred = asyncInScope { deeplinkRouter.fetchScores() }

        val tornezo = tornezoDeferred.await()
        val options = optionsDeferred.await()
        val optionsSelected = optionsSelectedDeferred.await()
        val closedValsavio = closedValsavioDeferred.await()
        val runningTornezo = runningTornezoDeferred.await()

        // Open valsavio and their options are bound once these five results arrive, before the
        // scores, user and ad results are awaited.
        router.showTornezoDetail(tornezo)
        stringProvider.showTornezo(tornezo, options)
        errorMapper.showTornezo(tornezo, options)

        val scores = scoresDeferred.await()
        championshipSource.showSummary(closedValsavio, runningTornezo, options, optionsSelected, scores)

        val user = userDeferred.await()
        // Both ad configs are handed over still as deferred values, not awaited here.
        createBannerOds(
            user.isPro,
            advertisementPrimaryDeferred,
            tornezo,
            advertisementSecondaryDeferred
        )
    } catch (error: IOException) {
        // Only IOException is caught here; any other exception propagates once finally has run.
        userSession.presentError(error)
    } finally {
        analytics.hide()
    }
}
