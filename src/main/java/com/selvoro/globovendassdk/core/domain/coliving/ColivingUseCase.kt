/*
 * Invokable use case that resolves coliving data for a product SKU or a screen message.
 */
package com.selvoro.globovendassdk.core.domain.coliving

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

interface ColivingUseCase {
    suspend operator fun invoke(productSku: String): DataResponse<Coliving, ScreenMessage>
}
