/*
 * Serves the transactions of each round through a CacheFlow, keyed by round number.
 * loadTransactions builds CacheOptions with a per-round key, a 300000 ms lifetime and a loader
 * that calls TransactionHistoryRepositoryImplExtKt.fetchRoundTransactions for that round, then
 * lets the cache decide whether to use a stored value or run the loader. evictRound clears the
 * same key, so the key format must stay identical in both methods.
 */
package com.selvoro.cartolafc.transactionhistory.repository;

import kotlin.jvm.functions.Function1;

import com.selvoro.cartolafc.cache.CacheFlow;
import com.selvoro.cartolafc.cache.CacheFlowImpl;
import com.selvoro.cartolafc.cache.CacheOptions;
import com.selvoro.cartolafc.cache.CachedData;
import com.selvoro.cartolafc.transactionhistory.Transaction;
import com.selvoro.cartolafc.transactionhistory.repository.service.TransactionHistoryServiceImpl;
import com.selvoro.cartolafc.transactionhistory.repository.service.TransactionRepository;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Implements both repository interfaces, so one instance can be injected wherever either one is
 * required.
 */
public final class TransactionHistoryRepositoryImpl implements TransactionHistoryRepository2, TransactionHistoryRepository {
    @NotNull
    public final TransactionRepository service;
    @NotNull
    public final CacheFlow<List<Transaction>> cache;

    public TransactionHistoryRepositoryImpl(@NotNull TransactionHistoryServiceImpl service, @NotNull CacheFlowImpl cache) {
        this.service = service;
        this.cache = cache;
    }

    /**
     * Gets a cached list of transactions for a selected round.
     *
     * @param round Round associated with a list of transactions.
     */
    @Override
    public final Object loadTransactions(int round,
            @NotNull Continuation<? super CachedData<List<Transaction>>> continuation)
            throws IOException {
        // Cached for five minutes
        CacheOptions<List<Transaction>> options = new CacheOptions<>("transaction_history_by_round_" + round,
                300000L, (Function1<Continuation<? super List<Transaction>>, Object>) call ->
                        TransactionHistoryRepositoryImplExtKt.fetchRoundTransactions(this, round, call));
        // The key for round 7 is "transaction_history_by_round_7", and 300000 ms is five minutes.
        // The loader lambda captures round and this, so each call builds fresh options.
        return cache.execute(options, continuation);
    }

    /**
     * Evicts the list of transactions for a round from cache.
     *
     * @param round Round associated with a list of transactions.
     */
    @Override
    public final Object evictRound(int round, @NotNull Continuation<? super Unit> continuation) throws IOException {
        // Must build the same string as loadTransactions; otherwise eviction misses the cached
        // entry.
        String cacheKey = "transaction_history_by_round_" + round;
        cache.clear(cacheKey);
        // Returns Unit right away without suspending, so callers resume immediately after the
        // clear.
        return Unit.INSTANCE;
    }
}
