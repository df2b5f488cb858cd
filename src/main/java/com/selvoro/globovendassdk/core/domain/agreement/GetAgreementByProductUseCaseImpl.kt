/*
 * Implements the agreement use case by forwarding the SKU id straight to the injected
 * AgreementRepository and returning its DataResponse unchanged; it adds no validation, caching or
 * error mapping of its own.
 */
package com.selvoro.globovendassdk.core.domain.agreement

import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

internal class GetAgreementByProductUseCaseImpl(
    private val repository: AgreementRepository
) : GetAgreementByProductUseCase {

    override suspend fun invoke(skuProductId: String): DataResponse<Agreement, ScreenMessage> =
        repository.getAgreement(skuProductId)
}
