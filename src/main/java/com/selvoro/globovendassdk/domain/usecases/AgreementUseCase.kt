/*
 * Internal use case with the same getAgreement signature as AgreementRepository, keyed by SKU
 * product id.
 */
package com.selvoro.globovendassdk.domain.usecases

import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.DataResponse

internal interface AgreementUseCase {
    suspend fun getAgreement(skuProductId: String): DataResponse<Agreement, String>
}
