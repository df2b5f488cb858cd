/*
 * Serves highlighted leagues through a CacheFlow. Each call creates CacheOptions keyed
 * "league_highlights_id" whose loader calls HighlightRepositoryImplExtKt.fetchHighlights with this
 * repository, then returns whatever the cache's execute gives for the caller's continuation.
 */
package com.selvoro.cartolafc.league.highlight.repository;

import com.selvoro.cartolafc.cache.CacheFlow;
import com.selvoro.cartolafc.cache.CacheFlowImpl;
import com.selvoro.cartolafc.cache.CacheOptions;
import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.league.League;
import com.selvoro.cartolafc.league.highlight.repository.service.HighlightServiceImpl;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class HighlightRepositoryImpl implements HighlightRepository {

    @NotNull
    public final HighlightService service;
    @NotNull
    public final CacheFlow<List<League>> cache;

    /**
     * Concrete service and cache types are accepted here but stored under their interface types
     * HighlightService and CacheFlow.
     */
    public HighlightRepositoryImpl(@NotNull HighlightServiceImpl service,
                                   @NotNull CacheFlowImpl cache) {
        this.service = service;
        this.cache = cache;
    }

    @Override
    public final Object getHighlights(@NotNull Continuation<? super CachedData<List<League>>> continuation) throws IOException {
        // Cached for five minutes
        CacheOptions options = new CacheOptions<>("league_highlights_id", 300000L,
                (Function1<Continuation<? super List<League>>, Object>) call -> HighlightRepositoryImplExtKt.fetchHighlights(this, call));
        return this.cache.execute(options, continuation);
    }
}
