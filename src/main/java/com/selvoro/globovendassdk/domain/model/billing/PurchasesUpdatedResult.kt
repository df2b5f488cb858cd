/*
 * Pairs a billing result with its list of purchases, which may be null.
 */
package com.selvoro.globovendassdk.domain.model.billing

data class PurchasesUpdatedResult(
    val billingResult: BillingResult,
    val purchases: MutableList<Purchase>?
)
