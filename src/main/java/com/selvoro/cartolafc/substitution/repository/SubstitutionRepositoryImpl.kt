/*
 * Each lookup builds CacheOptions from a key, a cacheDuration of 60000 and a lambda that calls the
 * service. It passes these to a CacheFlow, which decides whether to use stored data or the
 * service.
 */
package com.selvoro.cartolafc.substitution.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.substitution.repository.service.SubstitutionService
import substitution.Substitution

class SubstitutionRepositoryImpl(
    private val substitutionsCache: CacheFlow<List<Substitution>>,
    private val teamSubstitutionsCache: CacheFlow<List<Substitution>>,
    private val service: SubstitutionService
) : SubstitutionRepository {

    override suspend fun fetchSubstitutions(): CachedData<List<Substitution>> {
        val data = CacheOptions(
            cacheId = "substitutions_id",
            cacheDuration = 60000L,
            serviceCall = service::fetchSubstitutions
        )

        return substitutionsCache.execute(data)
    }

    /**
     * Team lookups share substitutionsCache with the full list, and their keys stay distinct: team
     * 7 gives "substitutions_7", while the full list uses "substitutions_id".
     */
    override suspend fun fetchTeamSubstitutions(teamId: Int) =
        substitutionsCache.execute(
            CacheOptions(
                "substitutions_$teamId",
                60000L,
                { service.fetchSubstitutionsByTeam(teamId) }
            )
        )

    /**
     * The braces are needed because "$teamId_" would be read as a variable named teamId_. Team 12,
     * round 3 gives the key "substitutions_12_3".
     */
    override suspend fun fetchRoundSubstitutions(
        teamId: Int,
        round: Int
    ) = teamSubstitutionsCache.execute(
        CacheOptions(
            "substitutions_${teamId}_$round",
            60000L,
            { service.fetchSubstitutionsByRound(teamId, round) }
        )
    )
}
