/*
 * Use case that assembles a pre-checkout request from a user and purchase context, then submits it
 * to the repository to update that user.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutRequest
import com.selvoro.globovendassdk.domain.repositories.UpdateUserRepository
import com.selvoro.globovendassdk.domain.usecases.UpdateUserUseCase

internal class UpdateUserUseCaseImpl(private val repository: UpdateUserRepository) : UpdateUserUseCase {

    /**
     * Delegates to PreCheckoutRequestFactory; this use case adds no checks of its own on the
     * arguments.
     */
    override fun createPreCheckoutRequest(
        user: User,
        productId: String,
        countryGeo: String,
        originId: String,
        draftCartId: String,
        sourceIdentity: String
    ) = PreCheckoutRequestFactory.create(
        user = user,
        productId = productId,
        countryGeo = countryGeo,
        originId = originId,
        draftCartId = draftCartId,
        sourceIdentity = sourceIdentity
    )

    /**
     * Returns the repository's result unchanged; its failure side is typed as String.
     */
    override suspend fun updateUser(preCheckoutRequest: PreCheckoutRequest): DataResponse<Unit, String> =
        repository.updateUser(preCheckoutRequest)
}
