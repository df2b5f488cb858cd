/*
 * Serves tactics through a cache layer. Each getTactics call builds CacheOptions under the key
 * "tactics" and passes them, with the caller's continuation, to cacheFlow, which produces the
 * CachedData result. The loader given to the options is built with this repository, which gives it
 * access to tacticService.
 */
package com.selvoro.cartolafc.tactic.repository;

import com.selvoro.cartolafc.cache.CacheFlow;
import com.selvoro.cartolafc.cache.CacheFlowImpl;
import com.selvoro.cartolafc.cache.CacheOptions;
import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.tactic.repository.service.TacticService;
import com.selvoro.cartolafc.tactic.repository.service.TacticServiceImpl;

import tactics.Tactic;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class TacticRepositoryImpl implements TacticRepository {
    @NotNull
    public final TacticService tacticService;
    @NotNull
    public final CacheFlow<List<Tactic>> cacheFlow;

    public TacticRepositoryImpl(@NotNull CacheFlowImpl cacheFlow, @NotNull TacticServiceImpl tacticService) {
        super();
        this.tacticService = tacticService;
        this.cacheFlow = cacheFlow;
    }

    @Override
    public final Object getTactics(@NotNull Continuation<? super CachedData<List<Tactic>>> continuation) throws IOException {
        // The options are rebuilt on every call instead of being stored. What the key and the
        // 300000L value control is decided inside CacheOptions and cacheFlow, not here.
        CacheOptions options = new CacheOptions<>("tactics", 300000L, new TacticRepositoryImpl$createOptions$1(this, null));
        return this.cacheFlow.execute(options, continuation);
    }
}
