/*
 * Returns whether the repository's line-up service reports a pending payment.
 */
package com.selvoro.cartolafc.pendingpayment

internal suspend fun createOptions(repository: CachedPendingPaymentRepository): Boolean {
    val lineUpService = repository.lineUpService
    return lineUpService.hasPendingPayment()
}
