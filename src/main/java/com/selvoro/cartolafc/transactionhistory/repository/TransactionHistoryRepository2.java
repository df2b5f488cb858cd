package com.selvoro.cartolafc.transactionhistory.repository;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Repository for transactions by round.
 */
public interface TransactionHistoryRepository2 {

    /**
     * Evicts the list of transactions for a round from cache.
     *
     * @param round Round associated with a list of transactions.
     */
    Object evictRound(int round, @NotNull Continuation<? super Unit> continuation) throws IOException;

    /**
     * A class nested in an interface is implicitly public and static.
     */
    final class TransactionHistoryRepositoryBuilder {
        public Auth auth;
    }
}
