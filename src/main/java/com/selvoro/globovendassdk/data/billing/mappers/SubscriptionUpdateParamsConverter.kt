/*
 * Builds the billing library's subscription update parameters from the domain model, passing the
 * old purchase token and a replacement mode mapped to the library's integer constant.
 */
package com.selvoro.globovendassdk.data.billing.mappers

import com.android.billingclient.api.BillingFlowParams
import com.selvoro.globovendassdk.domain.billing.model.ReplacementMode
import com.selvoro.globovendassdk.domain.billing.model.SubscriptionUpdateParams

internal fun ReplacementMode.convertReplacementMode(): Int =
    when (this) {
        // Only CHARGE_PRORATED_PRICE has a direct mapping; every other domain mode becomes
        // UNKNOWN_REPLACEMENT_MODE.
        ReplacementMode.CHARGE_PRORATED_PRICE -> BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_PRORATED_PRICE
        else -> BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.UNKNOWN_REPLACEMENT_MODE
    }

internal fun SubscriptionUpdateParams.convertToDTO(): BillingFlowParams.SubscriptionUpdateParams {

    val oldSkuPurchaseToken = oldSkuPurchaseToken
    val replacementMode = replacementMode.convertReplacementMode()

    return BillingFlowParams.SubscriptionUpdateParams.newBuilder()
        .setOldPurchaseToken(oldSkuPurchaseToken)
        .setSubscriptionReplacementMode(replacementMode)
        .build()
}
