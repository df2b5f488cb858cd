/*
 * Keeps the draft cart in the shared cache repository: save hands the cart to it, and getCart
 * reads it back as a nullable value without any transformation.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.core.domain.cache.CacheManagerRepository
import com.selvoro.globovendassdk.domain.model.eligible.DraftCartCart
import com.selvoro.globovendassdk.domain.usecases.DraftCartUseCase

class DraftCartUseCaseImpl(
    val repository: CacheManagerRepository
) : DraftCartUseCase {

    override suspend fun getCart(): DraftCartCart? {
        return repository.getDraftCartCart()
    }

    override suspend fun save(draftCartCart: DraftCartCart) {
        repository.saveDraftCartCart(draftCartCart)
    }
}
