/*
 * Holds sku and basePlan, with offer optional and null by default.
 */
package com.selvoro.globovendassdk.domain.remote.model

data class BillingInformation(
    val sku: String,
    val basePlan: String,
    val offer: String? = null
)
