/*
 * Lazily created singleton implementing RequestProductData by forwarding SKU lookups to the
 * billing use case, which it resolves from the SDK's own Koin instance.
 */
package com.selvoro.globovendassdk.feature.requestproduct

import androidx.annotation.Keep
import com.selvoro.globovendassdk.infrastructure.KoinInstance

import com.selvoro.globovendassdk.domain.enuns.ProductType
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.billing.BillingResult
import com.selvoro.globovendassdk.domain.model.billing.SkuDetails
import com.selvoro.globovendassdk.domain.usecases.BillingUseCase

import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.inject

internal class RequestProductDataImpl : RequestProductData, KoinComponent {

    private val billingUseCase: BillingUseCase by inject()

    /**
     * Overriding getKoin makes inject resolve from KoinInstance instead of Koin's default global
     * context.
     */
    override fun getKoin(): Koin = KoinInstance.koin()

    @Keep
    companion object {
        @Volatile
        private var requestProductDataImpl: RequestProductDataImpl? = null

        // Double-checked locking: the volatile field is read without a lock, and only when it is
        // null is it checked again inside synchronized, so at most one instance is created.
        fun getInstance(): RequestProductDataImpl = requestProductDataImpl ?: synchronized(this) {
            requestProductDataImpl ?: RequestProductDataImpl().also { requestProductDataImpl = it }
        }
    }

    override suspend fun getSkuDetailsBySkuList(
        skus: List<String>,
        type: ProductType
    ): DataResponse<List<SkuDetails>, BillingResult> =
        billingUseCase.querySkuDetails(skus, type)
}
