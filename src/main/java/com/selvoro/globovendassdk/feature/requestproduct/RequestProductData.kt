/*
 * Contract for looking up billing product details by a list of SKU ids, returning SkuDetails or a
 * BillingResult failure; type defaults to subscriptions.
 */
package com.selvoro.globovendassdk.feature.requestproduct

import com.selvoro.globovendassdk.domain.enuns.ProductType
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.billing.BillingResult
import com.selvoro.globovendassdk.domain.model.billing.SkuDetails

internal interface RequestProductData {
    suspend fun getSkuDetailsBySkuList(
        skus: List<String>,
        type: ProductType = ProductType.SUBS
    ): DataResponse<List<SkuDetails>, BillingResult>
}
