/*
 * Serves market athletes: the full list and single-athlete lookups go straight to the service,
 * while per-club and per-match queries go through two separate CacheFlow instances keyed by club
 * ids.
 */
package com.selvoro.cartolafc.athlete.market.repository

import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.athlete.market.repository.service.MarketAthletesService
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData

class MarketAthletesRepositoryImpl(
    private val marketService: MarketAthletesService,
    private val matchCache: CacheFlow<MarketAthletesRepositoryOutput>,
    private val clubCache: CacheFlow<List<Athlete>>
) : MarketAthletesRepository {
    override suspend fun fetchAthletes(): List<Athlete> =
        marketService.fetchAthletes()

    /**
     * Downloads the whole market on every call and returns the first athlete with a matching id,
     * or null when none matches.
     */
    override suspend fun fetchAthleteById(id: Int): Athlete? =
        marketService.fetchAthletes().firstOrNull { it.id == id }

    override suspend fun fetchAthletesByClub(clubId: Int): CachedData<List<Athlete>> =
        clubCache.execute(CacheOptions(
            cacheId = "athletes_market_by_club_$clubId",
            cacheDuration = 5 * 60 * 1_000L,
            serviceCall = { marketService.fetchByClub(clubId) }
        ))

    /**
     * Not declared in the interface, so callers need this concrete type. The braces stop
     * $houseClubId_ from being read as one name, giving keys such as
     * athletes_market_by_clubs_12_7. The positional arguments follow the order named in
     * fetchAthletesByClub.
     */
    suspend fun fetchMarketByMatch(
        houseClubId: Int,
        visitingClubId: Int
    ): CachedData<MarketAthletesRepositoryOutput> =
        matchCache.execute(CacheOptions(
            "athletes_market_by_clubs_${houseClubId}_$visitingClubId",
            5 * 60 * 1_000L,
            { marketService.fetchByMatch(houseClubId, visitingClubId) }
        ))
}
