/*
 * Defines a coroutine-style contract for loading a list of transactions from an int argument.
 */
package com.selvoro.cartolafc.transactionhistory.repository.service;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.transactionhistory.Transaction;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface TransactionRepository {
    final class AuthHolder {
        public Auth auth;
    }

    /**
     * Returns either the list or Kotlin's suspension marker, and then resumes the continuation
     * later.
     */
    Object fetchTransactions(int i, @NotNull Continuation<? super List<Transaction>> continuation) throws IOException;
}
