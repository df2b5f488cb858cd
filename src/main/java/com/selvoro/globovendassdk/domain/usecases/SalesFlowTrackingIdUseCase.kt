package com.selvoro.globovendassdk.domain.usecases

/**
 * Public and not suspend. The method takes only channel and obdeRix.
 */
interface SalesFlowTrackingIdUseCase {
    fun createSalesFlowTrackingId(channel: String, obdeRix: String): String
}
