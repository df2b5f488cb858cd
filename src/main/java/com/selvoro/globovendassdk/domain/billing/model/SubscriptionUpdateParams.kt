/*
 * Points at the old purchase by its token and sets how the new subscription replaces it.
 */
package com.selvoro.globovendassdk.domain.billing.model

data class SubscriptionUpdateParams(
    val oldSkuPurchaseToken: String,
    val replacementMode: ReplacementMode
)
