/*
 * Receives a purchase's outcome: a receipt on success, an error on failure, a cancellation, or a
 * request to authenticate the user first.
 */
package com.selvoro.globovendassdk.domain.callback

import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.Receipt

interface PurchaseTransactionCallback {
    fun transactionPurchased(receipt: Receipt?)

    fun transactionFailed(error: VendingError?)

    /**
     * The implementer calls the given function with the user once one is authenticated.
     */
    fun userNotAuthenticated(authenticateUserCallback: (user: AuthenticatedUser) -> Unit)

    fun transactionCancelled()
}
