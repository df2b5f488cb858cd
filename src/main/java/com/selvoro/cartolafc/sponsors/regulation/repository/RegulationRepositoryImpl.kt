/*
 * Serves a team's regulation for a given service through a five-minute cache and records accept or
 * reject decisions. Each operation first reads the current team id, then pairs it with the service
 * id to build cache options whose fetch calls the regulation service. A decision reads the cached
 * regulation to choose which service call to make. It then clears that service's cache entry so
 * the next read fetches fresh data.
 */
package com.selvoro.cartolafc.sponsors.regulation.repository

import app.regulation.Regulation
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.sponsors.regulation.repository.service.AuthRegulationServiceImpl
import com.selvoro.cartolafc.sponsors.regulation.repository.service.RegulationAction
import com.selvoro.cartolafc.sponsors.regulation.repository.service.SponsorsRegulationService
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl

class RegulationRepositoryImpl(
    regulationService: AuthRegulationServiceImpl,
    cache: CacheFlowImpl<Regulation>,
    teamRepository: TeamRepositoryImpl
) : RegulationRepository {

    private val regulationService: SponsorsRegulationService = regulationService
    private val cache: CacheFlow<Regulation> = cache
    private val teamRepository: TeamRepository = teamRepository

    override suspend fun getRegulation(serviceId: Int): CachedData<Regulation> {
        val teamId = teamRepository.getTeam().data.id
        return cache.execute(createOptions(teamId, serviceId))
    }

    override suspend fun accept(serviceId: Int) {
        val teamId = teamRepository.getTeam().data.id
        val currentRegulation = cache.execute(createOptions(teamId, serviceId)).data

        // When the regulation already carries an accepted or rejected date, the ACCEPT goes
        // through rejectRegulation; only a regulation with neither date uses approveRegulation.
        if (currentRegulation.rejectedDate != null || currentRegulation.acceptedDate != null) {
            regulationService.rejectRegulation(teamId, serviceId, RegulationAction.ACCEPT)
        } else {
            regulationService.approveRegulation(teamId, serviceId, RegulationAction.ACCEPT)
        }

        cache.clear("regulation_${serviceId}")
    }

    override suspend fun reject(serviceId: Int) {
        val teamId = teamRepository.getTeam().data.id
        val currentRegulation = cache.execute(createOptions(teamId, serviceId)).data

        // A regulation that already has either date sends nothing, but its cache entry is still
        // cleared below.
        if (currentRegulation.rejectedDate == null && currentRegulation.acceptedDate == null) {
            regulationService.approveRegulation(teamId, serviceId, RegulationAction.REJECT)
        }

        cache.clear("regulation_${serviceId}")
    }

    private fun createOptions(
        teamId: Int,
        serviceId: Int
    ) =
        CacheOptions(
            cacheId = "regulation_${serviceId}",
            cacheDuration = 5 * 60 * 1000L,
            serviceCall = { regulationService.fetchRegulation(teamId, serviceId) }
        )
}
