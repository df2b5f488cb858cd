/*
 * Public invokable entry point that takes a list of SKUs and yields their BillingInformation
 * entries or a ScreenMessage error.
 */
package com.selvoro.globovendassdk.core.domain.billinginfo

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

public interface GetBasePlanAndOfferInformationUseCase {
    suspend operator fun invoke(skus: List<String>): DataResponse<List<BillingInformation>, ScreenMessage>
}
