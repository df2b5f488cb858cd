/*
 * Internal use case with the same getForms signature as FormsRepository, keyed by SKU product id.
 */
package com.selvoro.globovendassdk.domain.usecases

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.FormsResponse

internal interface FormsUseCase {
    suspend fun getForms(skuProductId: String): DataResponse<FormsResponse, String>
}
