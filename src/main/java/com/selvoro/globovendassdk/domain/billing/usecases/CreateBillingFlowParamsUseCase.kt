/*
 * Builds the BillingFlowParams for a basket. It always starts from one ProductDetailsParams made
 * from the basket's product details and offer token. It then adds an encoded account id when one
 * is given and subscription-update params for non-buy operations. Each step replaces the value
 * with a copy, so later steps keep the fields set earlier.
 */
package com.selvoro.globovendassdk.domain.billing.usecases

import android.util.Base64
import com.selvoro.globovendassdk.domain.billing.model.BillingFlowParams
import com.selvoro.globovendassdk.domain.billing.model.ProductDetailsParams
import com.selvoro.globovendassdk.domain.billing.model.ReplacementMode
import com.selvoro.globovendassdk.domain.billing.model.SubscriptionUpdateParams
import com.selvoro.globovendassdk.domain.model.Basket
import com.selvoro.globovendassdk.domain.remote.model.precheckout.OperationType

internal class CreateBillingFlowParamsUseCase {

    suspend operator fun invoke(oldSkuPurchaseToken: String, obdeRix: String, basket: Basket): BillingFlowParams {
        var billingFlowParams =
            BillingFlowParams(
                productDetailsParamsList = listOf(
                    ProductDetailsParams(
                        productDetails = basket.productDetails,
                        offerToken = basket.offerToken,
                    )
                )
            )
        // An empty or whitespace-only obdeRix leaves the account id unset. Otherwise its UTF-8
        // bytes are Base64-encoded with DEFAULT flags, which wrap long output and append a
        // trailing newline.
        if (obdeRix.isNotBlank()) {
            billingFlowParams = billingFlowParams.copy(
                obfuscatedAccountId = Base64.encodeToString(
                    obdeRix.toByteArray(),
                    Base64.DEFAULT
                )
            )
        }
        // Any operationType other than BUY's value is treated as a subscription change. In that
        // case oldSkuPurchaseToken is used as given, even when blank.
        if (basket.operationType != OperationType.BUY.value) {
            billingFlowParams = billingFlowParams.copy(
                subscriptionUpdateParams = SubscriptionUpdateParams(
                    oldSkuPurchaseToken = oldSkuPurchaseToken,
                    replacementMode = basket.prorationMode.convertToReplacementMode()
                )
            )
        }
        return billingFlowParams
    }
}

/**
 * Only these two exact strings map to CHARGE_PRORATED_PRICE, so
 * "IMMEDIATE_AND_CHARGE_PRORATED_PRICE" gives CHARGE_PRORATED_PRICE. Null, any other value or a
 * different letter case gives UNKNOWN_REPLACEMENT_MODE.
 */
internal fun String?.convertToReplacementMode(): ReplacementMode {
    return when (this) {
        "CHARGE_PRORATED_PRICE", "IMMEDIATE_AND_CHARGE_PRORATED_PRICE" -> ReplacementMode.CHARGE_PRORATED_PRICE
        else -> ReplacementMode.UNKNOWN_REPLACEMENT_MODE
    }
}
