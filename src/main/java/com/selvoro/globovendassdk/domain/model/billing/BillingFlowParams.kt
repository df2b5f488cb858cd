/*
 * Collects purchase-flow inputs; every field is a mutable var defaulting to null, so callers set
 * only the ones they need.
 */
package com.selvoro.globovendassdk.domain.model.billing

data class BillingFlowParams internal constructor(
    var skuDetails: List<SkuDetails>? = null,
    var productDetailsParamsList: List<ProductDetailsParams>? = null,
    var obfuscatedAccountId: String? = null,
    var obfuscatedProfileId: String? = null,
    var subscriptionUpdateParams: SubscriptionUpdateParams? = null
)
