/*
 * Declares a suspending fetch of FormsResponse by SKU product id, with String as second type.
 */
package com.selvoro.globovendassdk.domain.repositories

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.FormsResponse

interface FormsRepository {
    suspend fun getForms(skuProductId: String): DataResponse<FormsResponse, String>
}
