/*
 * Loads a league's LeagueLineUp list through a CacheFlow. loadAthletes builds a CacheOptions with
 * a per-league key, the constant 60_000L and a lambda that calls the service helper, then passes
 * it to the cache's execute.
 */
package com.selvoro.cartolafc.league.lineup.repository;


import com.selvoro.cartolafc.cache.CacheFlow;
import com.selvoro.cartolafc.cache.CacheFlowImpl;
import com.selvoro.cartolafc.cache.CacheOptions;
import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.league.lineup.repository.service.LeagueLineUpService;
import com.selvoro.cartolafc.league.lineup.repository.service.LeagueLineUpServiceImpl;
import app.lineup4.LeagueLineUp;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class LeagueAthleteRepositoryImpl {

    @NotNull
    public final LeagueLineUpService service;
    @NotNull
    public final CacheFlow<List<LeagueLineUp>> cache;

    /**
     * Takes the concrete implementations but stores them as their interface types.
     */
    public LeagueAthleteRepositoryImpl(@NotNull LeagueLineUpServiceImpl service,
        @NotNull CacheFlowImpl cache) {
        this.service = service;
        this.cache = cache;
    }

    public final Object loadAthletes(int leagueId,
        @NotNull Continuation<? super CachedData<List<LeagueLineUp>>> continuation) throws IOException {

        // Example: leagueId 42 gives the key "league_athlete_42", so each league has its own
        // entry; the lambda forwards service, leagueId and the cache-supplied serviceCall to
        // fetchLeagueAthletes.
        CacheOptions<List<LeagueLineUp>> options = new CacheOptions<>("league_athlete_" + leagueId,
            60_000L, serviceCall -> LeagueAthleteRepositoryImplCreateOptions1Kt.fetchLeagueAthletes(service, leagueId, serviceCall));

        // Returns whatever execute returns, passing the caller's continuation through unchanged.
        return cache.execute(options, continuation);
    }
}
