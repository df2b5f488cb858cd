/*
 * Fetches the forms for a product by passing the SKU product id to FormsRepository and returning
 * its DataResponse, with a String error, unchanged.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.FormsResponse
import com.selvoro.globovendassdk.domain.repositories.FormsRepository
import com.selvoro.globovendassdk.domain.usecases.FormsUseCase

class FormsUseCaseImpl(val repository: FormsRepository) : FormsUseCase {
    override suspend fun getForms(skuProductId: String): DataResponse<FormsResponse, String> {
        return repository.getForms(skuProductId)
    }
}
