/*
 * Fetches one round's transactions directly from the repository's service, without going through
 * its cache.
 */
package com.selvoro.cartolafc.transactionhistory.repository

import com.selvoro.cartolafc.transactionhistory.Transaction

internal suspend fun TransactionHistoryRepositoryImpl.fetchRoundTransactions(
    roundNumber: Int
): List<Transaction> = service.fetchTransactions(roundNumber)
