/*
 * Joins channel, obdeRix and the current wall-clock millis with hyphens, so identical inputs
 * within the same millisecond produce the same id.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.domain.usecases.SalesFlowTrackingIdUseCase

class SalesFlowTrackingIdUseCaseImpl : SalesFlowTrackingIdUseCase {
    /**
     * channel "app", obdeRix "42" at millis 1000 -> "app-42-1000".
     */
    override fun createSalesFlowTrackingId(channel: String, obdeRix: String): String =
        "$channel-${obdeRix}-${System.currentTimeMillis()}"
}
