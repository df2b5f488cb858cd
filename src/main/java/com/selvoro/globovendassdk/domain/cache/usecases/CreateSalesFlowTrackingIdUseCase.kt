/*
 * Builds a tracking id string from a channel and an obdeRix.
 */
package com.selvoro.globovendassdk.domain.cache.usecases

interface CreateSalesFlowTrackingIdUseCase {
    operator fun invoke(channel: String, obdeRix: String): String
}
