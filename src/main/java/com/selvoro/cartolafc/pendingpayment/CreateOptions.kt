package com.selvoro.cartolafc.pendingpayment

/**
 * Asks the line-up service directly, without the repository cache.
 */
private suspend fun createOptions(repository: PendingPaymentRepositoryImpl): Boolean {
    val lineUpService = repository.lineUpService
    return lineUpService.hasPendingPayment()
}
