/*
 * Reloads the tornezo and ranking for a chosen championship and passes both to errorMapper and
 * stringProvider, clearing any earlier error first. An IOException goes to
 * userSession.presentError, and analytics.hide runs in finally whether the load succeeds or fails.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.controller

import com.selvoro.core.asyncInScope
import java.io.IOException

suspend fun ValsavioController.selectChampionship(championshipId: Int) {
    try {
        userSession.hideError()
        analytics.show()
        // Unlike fetchItems, only the tornezo and the ranking are fetched here, both concurrently.
        val tornezoDeferred = asyncInScope { tornezoRepository.getTornezo(championshipId) }
        val optionsDeferred = asyncInScope { tornezoRepository.getRanking() }

        val tornezo = tornezoDeferred.await()
        val options = optionsDeferred.await()

        errorMapper.showTornezo(tornezo, options)
        stringProvider.showTornezo(tornezo, options)
    } catch (error: IOException) {
        userSession.presentError(error)
    } finally {
        analytics.hide()
    }
}
