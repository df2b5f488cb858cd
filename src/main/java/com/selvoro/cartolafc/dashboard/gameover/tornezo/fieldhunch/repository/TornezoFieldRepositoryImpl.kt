/*
 * Fetches game-over highlights from the service and maps each one to a display item, keeping the
 * service's order. Each item carries the match summary code as text, a "home versus away" title
 * and both team badges.
 */
package com.selvoro.cartolafc.dashboard.gameover.tornezo.fieldhunch.repository

import com.selvoro.cartolafc.dashboard.gameover.tornezo.fieldhunch.repository.service.TornezoFieldService
import com.selvoro.cartolafc.dashboard.gameover.tornezo.fieldhunch.repository.service.TornezoFieldServiceImpl
import java.io.IOException
import model.FieldTornezoItem
import response.HunchSummaryResponse

class TornezoFieldRepositoryImpl(service: TornezoFieldServiceImpl) : TornezoFieldRepository {
    val service: TornezoFieldService = service

    /**
     * Nothing here catches errors, so an IOException from the service call reaches the caller
     * unchanged. The annotation lets Java callers treat it as checked.
     */
    @Throws(IOException::class)
    override suspend fun getHighlightsValsavio(): List<FieldTornezoItem> {
        val highlights = service.getGameOverHighlightsValsavio().highlights
        val summariesById = LinkedHashMap<Int, HunchSummaryResponse>()
        highlights.map { it.match.summary }.forEach { summariesById[it.id] = it }
        return highlights.map {
            val match = it.match
            // For a home team named A and an away team named B, the title becomes "A versus B".
            FieldTornezoItem(
                it.match.summary.code.toString(),
                "${match.homeTeam.name} versus ${match.awayTeam.name}",
                match.homeTeam.badge,
                match.awayTeam.badge
            )
        }
    }
}
