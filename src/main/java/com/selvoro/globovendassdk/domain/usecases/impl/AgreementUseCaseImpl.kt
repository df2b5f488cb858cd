/*
 * Fetches the agreement for a product by passing the SKU product id straight to
 * AgreementRepository, returning its DataResponse with an Agreement or a String error unchanged.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.repositories.AgreementRepository
import com.selvoro.globovendassdk.domain.usecases.AgreementUseCase

class AgreementUseCaseImpl(private val repositoryAgreement: AgreementRepository) : AgreementUseCase {
    override suspend fun getAgreement(skuProductId: String): DataResponse<Agreement, String> {
        return repositoryAgreement.getAgreement(skuProductId)
    }
}
