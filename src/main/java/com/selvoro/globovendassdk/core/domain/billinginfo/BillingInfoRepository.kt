/*
 * Contract for resolving a batch of SKUs to their base plan and optional offer, returned together
 * as one list or a ScreenMessage error.
 */
package com.selvoro.globovendassdk.core.domain.billinginfo

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

public interface BillingInfoRepository {
    suspend fun getBasePlanAndOffer(skus: List<String>): DataResponse<List<BillingInformation>, ScreenMessage>
}
