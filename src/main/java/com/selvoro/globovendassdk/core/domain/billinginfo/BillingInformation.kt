/*
 * Pairs a SKU with its base plan; offer defaults to null when none is given.
 */
package com.selvoro.globovendassdk.core.domain.billinginfo

public data class BillingInformation(
    val sku: String,
    val basePlan: String,
    val offer: String? = null
)
