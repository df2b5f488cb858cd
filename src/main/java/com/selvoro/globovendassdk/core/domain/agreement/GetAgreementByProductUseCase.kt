/*
 * Public entry point for fetching a product's Agreement; operator invoke lets callers call an
 * instance like a function, passing the SKU id.
 */
package com.selvoro.globovendassdk.core.domain.agreement

import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

public interface GetAgreementByProductUseCase {
    suspend operator fun invoke(skuProductId: String): DataResponse<Agreement, ScreenMessage>
}
