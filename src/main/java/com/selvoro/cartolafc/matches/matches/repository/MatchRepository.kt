package com.selvoro.cartolafc.matches.matches.repository

import com.selvoro.cartolafc.cache.CachedData

interface MatchRepository {
    suspend fun getMatches(): CachedData<List<Match>>

    suspend fun getMatchesByRound(round: Int): CachedData<List<Match>>

    /**
     * Data is null when no match in the list has this club as houseClub or visitingClub.
     */
    suspend fun getMatch(clubId: Int): CachedData<Match?>
}
