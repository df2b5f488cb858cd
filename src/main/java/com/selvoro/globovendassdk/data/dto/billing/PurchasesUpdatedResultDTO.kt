/*
 * Pairs a Play Billing result with the purchase list reported alongside it, which may be null.
 */
package com.selvoro.globovendassdk.data.dto.billing

import com.android.billingclient.api.BillingResult as BillingResultDto
import com.android.billingclient.api.Purchase

data class PurchasesUpdatedResultDTO(
    val billingResult: BillingResultDto,
    val purchases: List<Purchase>?
)
