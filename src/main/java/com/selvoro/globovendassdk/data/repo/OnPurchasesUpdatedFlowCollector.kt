/*
 * Converts each purchase-update DTO into a domain PurchasesUpdatedResult and forwards it
 * downstream, mapping the billing result alongside. A null purchases list becomes an empty mutable
 * list, so downstream never receives null purchases.
 */
package com.selvoro.globovendassdk.data.repo

import com.selvoro.globovendassdk.data.dto.billing.PurchasesUpdatedResultDTO
import com.selvoro.globovendassdk.data.mappers.billing.convertToModel
import com.selvoro.globovendassdk.domain.model.billing.PurchasesUpdatedResult

import kotlinx.coroutines.flow.FlowCollector

internal class OnPurchasesUpdatedFlowCollector(
    private val downstream: FlowCollector<PurchasesUpdatedResult>,
) : FlowCollector<PurchasesUpdatedResultDTO> {

    override suspend fun emit(value: PurchasesUpdatedResultDTO) {
        downstream.emit(
            PurchasesUpdatedResult(
                value.billingResult.convertToModel(),
                value.purchases.orEmpty().convertToModel().toMutableList(),
            ),
        )
    }
}
