/*
 * Bundles the old subscription's purchase token with the ProrationMode to apply when it changes.
 */
package com.selvoro.globovendassdk.domain.model.billing

import com.selvoro.globovendassdk.core.domain.precheckout.ProrationMode

data class SubscriptionUpdateParams(
    val oldSkuPurchaseToken: String,
    val prorationMode: ProrationMode
)
