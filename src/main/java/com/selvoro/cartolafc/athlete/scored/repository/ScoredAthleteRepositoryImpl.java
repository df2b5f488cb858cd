/*
 * Serves scored-athlete data by passing CacheOptions to a cache flow. Each options object carries
 * a cache key, the value 60000L and a call built from the scored-athlete service. The cache flow's
 * execute then produces the CachedData result. The service and cache flow are fixed at
 * construction and shared by both methods.
 */
package com.selvoro.cartolafc.athlete.scored.repository;

import com.selvoro.cartolafc.athlete.scored.repository.service.AthleteScoredService;
import com.selvoro.cartolafc.athlete.scored.repository.service.AthleteServiceImpl;
import com.selvoro.cartolafc.cache.CacheFlow;
import com.selvoro.cartolafc.cache.CacheFlowImpl;
import com.selvoro.cartolafc.cache.CacheOptions;
import com.selvoro.cartolafc.cache.CachedData;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class ScoredAthleteRepositoryImpl implements ScoredAthleteRepository {

    @NotNull
    public final CacheFlow<ScoredAthletes> cacheFlow;

    @NotNull
    public final AthleteScoredService service;

    public ScoredAthleteRepositoryImpl(@NotNull AthleteServiceImpl athletesService, @NotNull CacheFlowImpl cacheFlow) {
        this.service = athletesService;
        this.cacheFlow = cacheFlow;
    }

    @Override
    public final Object getScored(@NotNull Continuation<? super CachedData<ScoredAthletes>> continuation) throws IOException {
        // The key is the fixed string athlete_scored, so every call without a round reads and
        // writes the same cache entry.
        return this.cacheFlow.execute(new CacheOptions("athlete_scored", 60000L, CreateOptionsGetScoredKt.createOptionsCall(this.service)), continuation);
    }

    public final Object getScoredByRound(int i, @NotNull Continuation<? super CachedData<ScoredAthletes>> continuation) throws IOException {
        // The round is part of the key, so round 5 is stored under athlete_scored_by_round_5 and
        // never collides with another round or with the plain athlete_scored entry.
        return this.cacheFlow.execute(new CacheOptions("athlete_scored_by_round_" + i, 60000L, CreateOptionsGetScoredByRoundKt.createOptionsCall(this.service, i)), continuation);
    }
}
