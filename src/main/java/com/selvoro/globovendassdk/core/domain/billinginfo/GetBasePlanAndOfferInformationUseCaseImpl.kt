/*
 * Implements the billing use case by passing the SKU list unchanged to the injected
 * BillingInfoRepository and returning its result as is; an empty or duplicate SKU list reaches the
 * repository exactly as given.
 */
package com.selvoro.globovendassdk.core.domain.billinginfo

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

internal class GetBasePlanAndOfferInformationUseCaseImpl(
    private val repository: BillingInfoRepository
) : GetBasePlanAndOfferInformationUseCase {

    override suspend fun invoke(skus: List<String>): DataResponse<List<BillingInformation>, ScreenMessage> {
        return repository.getBasePlanAndOffer(skus)
    }
}
