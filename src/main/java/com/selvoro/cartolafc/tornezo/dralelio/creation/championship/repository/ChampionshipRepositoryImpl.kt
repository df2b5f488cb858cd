/*
 * Provides championship summaries through the repository interface by passing calls on to the
 * service, so each call fetches the full list again.
 */
package com.selvoro.cartolafc.tornezo.dralelio.creation.championship.repository

import com.selvoro.cartolafc.tornezo.dralelio.creation.championship.repository.service.ChampionshipService
import com.selvoro.cartolafc.tornezo.dralelio.creation.championship.repository.service.ChampionshipServiceImpl
import model.ChampionshipSummary

internal class ChampionshipRepositoryImpl (
    service: ChampionshipServiceImpl
) : ChampionshipRepository {

    private val service: ChampionshipService = service

    /**
     * Returns null when no summary has the id; if ids repeat, the first one in service order wins.
     */
    override suspend fun findById(id: Int): ChampionshipSummary? =
        service.get().firstOrNull { it.id == id }

    override suspend fun get() = service.get()
}
