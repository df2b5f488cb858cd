/*
 * Loads the current round for the listener; a thrown IOException is presented as a general error
 * instead.
 */
package com.selvoro.cartolafc.transactionhistory.controller

import java.io.IOException

internal suspend fun TransactionHistoryController.loadCurrentRound() {
    try {
        val (roundNumber, exception) = repository.getCurrentRound()
        listener.onRoundSelected(roundNumber)
        // The round is reported even when the repository also returned an exception.
        if (exception != null) {
            dispatcher.presentInvalidCacheError(
                exception
            )
        }
    } catch (e: IOException) {
        dispatcher.presentError(e)
    }
}
