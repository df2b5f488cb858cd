/*
 * Serves finished knockout leagues through a CacheFlow keyed "finished_knockouts". Each call
 * builds CacheOptions whose loader reaches the service through CreateOptionsKt.createOptions, then
 * passes them to the cache's execute with the caller's continuation.
 */
package com.selvoro.cartolafc.league.finished.repository;

import com.selvoro.cartolafc.cache.CacheFlow;
import com.selvoro.cartolafc.cache.CacheFlowImpl;
import com.selvoro.cartolafc.cache.CacheOptions;
import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.league.League;
import com.selvoro.cartolafc.league.finished.repository.service.FinishedKnockoutServiceImpl;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class FinishedKnockoutRepositoryImpl implements FinishedKnockoutRepository {

    @NotNull
    public final FinishedKnockoutService service;
    @NotNull
    public final CacheFlow<List<League>> cache;

    /**
     * Takes concrete implementations but stores them in interface-typed fields, so
     * FinishedKnockoutServiceImpl must implement FinishedKnockoutService for the assignment to
     * compile.
     */
    public FinishedKnockoutRepositoryImpl(@NotNull FinishedKnockoutServiceImpl service,
                                          @NotNull CacheFlowImpl cache) {
        this.service = service;
        this.cache = cache;
    }

    @Override
    public final Object getFinishedKnockouts(@NotNull Continuation<? super CachedData<List<League>>> continuation) throws IOException {
        // Cached for five minutes
        CacheOptions options = new CacheOptions<>("finished_knockouts", 300000L,
                (Function1<Continuation<? super List<League>>, Object>) call -> CreateOptionsKt.createOptions(this.service, call));
        return this.cache.execute(options, continuation);
    }
}
