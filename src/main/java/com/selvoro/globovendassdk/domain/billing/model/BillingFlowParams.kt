/*
 * Groups the parameters for starting a billing flow; each field defaults to null.
 */
package com.selvoro.globovendassdk.domain.billing.model

data class BillingFlowParams(
    val productDetailsParamsList: List<ProductDetailsParams>? = null,
    val obfuscatedAccountId: String? = null,
    val obfuscatedProfileId: String? = null,
    val subscriptionUpdateParams: SubscriptionUpdateParams? = null
)
