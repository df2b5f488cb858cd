/*
 * Records the current team's accept or reject decision on a regulation and returns the regulation
 * while it is still unaccepted. Each call first loads the team from TeamRepository. It then reads
 * the regulation through a cache whose loader, built by createOptions, calls service.get for that
 * team. Both decision methods drop the "regulation" cache entry afterwards.
 */
package com.selvoro.cartolafc.league.regulation.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.league.regulation.Regulation
import com.selvoro.cartolafc.league.regulation.repository.service.AuthRegulationService
import com.selvoro.cartolafc.league.regulation.repository.service.RegulationAction
import com.selvoro.cartolafc.team.team.repository.TeamRepository

internal class RegulationRepositoryImpl(
    private val service: AuthRegulationService,
    private val cache: CacheFlow<Regulation>,
    private val teamRepository: TeamRepository
): RegulationRepository {

    companion object {
        private const val SERVICE_ID = 6487
    }

    override suspend fun accept() {
        val teamId = teamRepository.getTeam().data.id
        val cached = cache.execute(createOptions(teamId))

        // No date set means no decision is recorded yet, so post creates one; otherwise put
        // changes the existing decision to accept.
        when(cached.data.rejectedDate == null && cached.data.acceptedDate == null) {
            true -> service.post(teamId, SERVICE_ID, RegulationAction.ACCEPT)
            else -> service.put(teamId, SERVICE_ID, RegulationAction.ACCEPT)
        }

        // Invalidating makes the next read refetch the new dates instead of returning the stale
        // entry.
        cache.invalidate(key = "regulation")
    }

    override suspend fun reject() {
        val teamId = teamRepository.getTeam().data.id
        val cached = cache.execute(createOptions(teamId))

        // Reject only posts when there is no decision; an accepted or rejected regulation is left
        // unchanged.
        when(cached.data.rejectedDate == null && cached.data.acceptedDate == null) {
            true -> service.post(teamId, SERVICE_ID, RegulationAction.REJECT)
            else -> Unit
        }

        cache.invalidate(key = "regulation")
    }

    override suspend fun get(): CachedData<Regulation>? {
        val team = teamRepository.getTeam()

        // Non-pro teams get null without touching the cache or service.
        if (!team.data.isPro) {
            return null
        }

        val cached = cache.execute(createOptions(team.data.id))

        // Null only once accepted, so a rejected regulation is still returned.
        return if (cached.data.acceptedDate == null) {
            cached
        } else {
            null
        }
    }

    // Cached for 5 minutes (value in milliseconds)
    private fun createOptions(teamId: Int) = CacheOptions(
        "regulation",
        300000L
    ) {
        service.get(
            teamId = teamId,
            serviceId = SERVICE_ID
        )
    }
}
