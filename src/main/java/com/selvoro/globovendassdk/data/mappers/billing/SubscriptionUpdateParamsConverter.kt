/*
 * Builds the billing library's subscription update parameters from the domain's, turning the
 * domain proration mode into the integer the library's replacement-mode setter takes.
 */
package com.selvoro.globovendassdk.data.mappers.billing

import com.android.billingclient.api.BillingFlowParams
import com.selvoro.globovendassdk.core.domain.precheckout.ProrationMode
import com.selvoro.globovendassdk.domain.model.billing.SubscriptionUpdateParams

/**
 * The billing library's builder needs the old purchase's token; a null or empty one throws.
 */
internal fun SubscriptionUpdateParams.convertToDTO(): BillingFlowParams.SubscriptionUpdateParams =
    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
        .setOldPurchaseToken(oldSkuPurchaseToken)
        .setSubscriptionReplacementMode(prorationMode.convertProrationMode())
        .build()

/**
 * Each listed mode maps to a fixed integer from 1 to 5; any mode not listed here falls to 0
 * instead of throwing.
 */
internal fun ProrationMode.convertProrationMode(): Int {
    return when (this) {
        ProrationMode.IMMEDIATE_WITH_TIME_PRORATION -> 1
        ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE -> 2
        ProrationMode.IMMEDIATE_WITHOUT_PRORATION -> 3
        ProrationMode.DEFERRED -> 4
        ProrationMode.IMMEDIATE_AND_CHARGE_FULL_PRICE -> 5
        else -> 0
    }
}
