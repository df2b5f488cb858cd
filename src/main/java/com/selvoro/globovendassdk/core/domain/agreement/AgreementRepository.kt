/*
 * Contract for loading the Agreement tied to a product SKU id, returning either that Agreement or
 * a ScreenMessage error.
 */
package com.selvoro.globovendassdk.core.domain.agreement

import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

public interface AgreementRepository {
    suspend fun getAgreement(skuProductId: String): DataResponse<Agreement, ScreenMessage>
}
