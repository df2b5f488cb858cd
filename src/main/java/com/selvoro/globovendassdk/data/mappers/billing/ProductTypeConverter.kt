/*
 * Maps each domain product type to the billing library's SKU type string; a new enum value won't
 * compile until handled here.
 */
package com.selvoro.globovendassdk.data.mappers.billing

import com.android.billingclient.api.BillingClient
import com.selvoro.globovendassdk.domain.enuns.ProductType

internal fun ProductType.converter(): String {
    return when (this) {
        ProductType.SUBS -> {
            BillingClient.SkuType.SUBS
        }
        ProductType.INAPP -> {
            BillingClient.SkuType.INAPP
        }
    }
}
