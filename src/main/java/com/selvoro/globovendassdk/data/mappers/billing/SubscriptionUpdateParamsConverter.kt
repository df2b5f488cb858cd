package com.selvoro.globovendassdk.data.mappers.billing

import android.text.TextUtils
import billing.BillingFlowParamsDto
import com.selvoro.globovendassdk.core.domain.precheckout.ProrationMode
import com.selvoro.globovendassdk.domain.model.billing.SubscriptionUpdateParams

/**
 * oldSkuPurchaseId is null, so hasToken depends only on the token and hasOriginalTransactionId is
 * false. A null or empty token therefore fails the second check.
 */
internal fun SubscriptionUpdateParams.convertToDTO(): BillingFlowParamsDto.SubscriptionUpdateParamsDto {
    val oldSkuPurchaseToken = this.oldSkuPurchaseToken
    val oldSkuPurchaseId: String? = null
    val prorationMode = this.prorationMode.convertProrationMode()
    val hasToken = !TextUtils.isEmpty(oldSkuPurchaseToken) || !TextUtils.isEmpty(oldSkuPurchaseId)
    val hasOriginalTransactionId = !TextUtils.isEmpty(oldSkuPurchaseId)

    if (hasToken && hasOriginalTransactionId) {
        throw IllegalArgumentException(
            "Please provide Old SKU purchase information(token/id) or original external " +
                "transaction id, not both."
        )
    }
    if (!hasToken && !hasOriginalTransactionId) {
        throw IllegalArgumentException(
            "Old SKU purchase information(token/id) or original external transaction id must be " +
                "provided."
        )
    }
    val subscriptionUpdateParamsDto = BillingFlowParamsDto.SubscriptionUpdateParamsDto()
    subscriptionUpdateParamsDto.oldSkuPurchaseToken = oldSkuPurchaseToken
    subscriptionUpdateParamsDto.prorationMode = prorationMode
    return subscriptionUpdateParamsDto
}

/**
 * The codes 1 to 5 match the billing library's ProrationMode int constants and must not be
 * renumbered. Any other mode maps to 0.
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
