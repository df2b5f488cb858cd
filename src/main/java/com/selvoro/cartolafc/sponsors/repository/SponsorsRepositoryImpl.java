/*
 * Serves the sponsors list through a CacheFlow. Each getSponsors call builds fresh CacheOptions
 * from the key "sponsors", a lifetime of 300000 milliseconds and a call produced from this
 * repository by CreateOptionsLambdaKt. It then hands those options and the caller's continuation
 * to the cache. The repository keeps no state beyond its two final fields, so repeated calls
 * differ only in what the cache does.
 */
package com.selvoro.cartolafc.sponsors.repository;

import com.selvoro.cartolafc.cache.CacheFlow;
import com.selvoro.cartolafc.cache.CacheFlowImpl;
import com.selvoro.cartolafc.cache.CacheOptions;
import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.sponsors.repository.service.SponsorsService;
import com.selvoro.cartolafc.sponsors.repository.service.SponsorsServiceImpl;

import editorial.Editorial;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class SponsorsRepositoryImpl implements SponsorsRepository {

    @NotNull
    public final SponsorsService service;
    @NotNull
    public final CacheFlow<List<Editorial>> cache;

    /**
     * Takes the concrete service and cache types but stores them under their interfaces.
     */
    public SponsorsRepositoryImpl(@NotNull SponsorsServiceImpl service,
                                  @NotNull CacheFlowImpl cacheFlowImpl) {
        this.service = service;
        this.cache = cacheFlowImpl;
    }

    @Override
    public final Object getSponsors(@NotNull final Continuation<? super CachedData<List<Editorial>>> continuation) throws IOException {
        // Cached for five minutes
        CacheOptions options = new CacheOptions(
                "sponsors",
                300000L,
                CreateOptionsLambdaKt.createOptionsCall(this)
        );
        // Returns exactly what cache.execute returns, so both the suspension and the CachedData
        // result come from the CacheFlow.
        return cache.execute(options, continuation);
    }
}
