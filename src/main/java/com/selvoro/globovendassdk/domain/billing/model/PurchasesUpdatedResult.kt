/*
 * Holds a billing result with its purchases; the purchase list may be null.
 */
package com.selvoro.globovendassdk.domain.billing.model

data class PurchasesUpdatedResult(
    val billingResult: BillingResult,
    val purchases: List<Purchase>?
)
