/*
 * Answers whether a pending payment exists through a cache flow. Each call builds cache options
 * with the key "pending_payment", the value 300000L and a lambda, then passes them to the cache's
 * execute together with the caller's continuation.
 */
package com.selvoro.cartolafc.pendingpayment;

import kotlin.jvm.functions.Function1;

import com.selvoro.cartolafc.cache.CacheFlow;
import com.selvoro.cartolafc.cache.CacheFlowImpl;
import com.selvoro.cartolafc.cache.CacheOptions;
import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.lineup.repository.service.LineUpService;
import com.selvoro.cartolafc.lineup.repository.service.LineUpServiceImpl;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class CachedPendingPaymentRepository implements PendingPaymentRepository {
    @NotNull
    public final LineUpService lineUpService;
    @NotNull
    public final CacheFlow<Boolean> cache;

    /**
     * The constructor takes the concrete implementations but stores them under their interface
     * types.
     */
    public CachedPendingPaymentRepository(
            @NotNull LineUpServiceImpl lineUpService,
            @NotNull CacheFlowImpl cache) {
        this.lineUpService = lineUpService;
        this.cache = cache;
    }

    @Override
    public final Object hasPendingPayment(@NotNull Continuation<? super CachedData<Boolean>> continuation) throws IOException {
        // The options are rebuilt on every call; the lambda captures this repository and passes
        // it, with the continuation it receives, to createOptions.
        final CacheOptions options = new CacheOptions<>("pending_payment", 300000L, (Function1<Continuation<? super Boolean>, Object>) call -> CreateOptionsKt.createOptions(this, call));
        return cache.execute(options, continuation);
    }
}
