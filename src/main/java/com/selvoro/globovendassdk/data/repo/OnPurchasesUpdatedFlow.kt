/*
 * Adapts a flow of purchase-update DTOs into a flow of domain results: each collect subscribes to
 * the upstream flow through a collector that converts every emitted value.
 */
package com.selvoro.globovendassdk.data.repo

import com.selvoro.globovendassdk.data.dto.billing.PurchasesUpdatedResultDTO
import com.selvoro.globovendassdk.domain.model.billing.PurchasesUpdatedResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnPurchasesUpdatedFlow(private val upstream: Flow<PurchasesUpdatedResultDTO>) :
    Flow<PurchasesUpdatedResult> {
    override suspend fun collect(collector: FlowCollector<PurchasesUpdatedResult>) {
        upstream.collect(
            OnPurchasesUpdatedFlowCollector(collector),
        )
    }
}
