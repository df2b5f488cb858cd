/*
 * Contract for loading coliving data for a product SKU, returning it or a screen message.
 */
package com.selvoro.globovendassdk.core.domain.coliving

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

interface ColivingRepository {
    suspend operator fun invoke(productSku: String): DataResponse<Coliving, ScreenMessage>
}
