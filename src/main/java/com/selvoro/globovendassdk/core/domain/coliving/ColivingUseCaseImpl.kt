/*
 * Implements the coliving use case by handing the product SKU to the injected repository and
 * returning whatever response it produces.
 */
package com.selvoro.globovendassdk.core.domain.coliving

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

class ColivingUseCaseImpl(
    private val repository: ColivingRepository
) : ColivingUseCase {

    override suspend fun invoke(productSku: String): DataResponse<Coliving, ScreenMessage> {
        return repository.invoke(productSku)
    }

}
