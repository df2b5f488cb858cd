package com.selvoro.globovendassdk.data.billing.model

import com.selvoro.globovendassdk.domain.billing.model.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Result object returned by the purchases updated event.
 */
data class PurchasesUpdatedResultDTO(
    val billingResult: BillingResult,
    val purchases: List<Purchase>?,
)
