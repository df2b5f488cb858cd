package com.selvoro.globovendassdk.domain.usecases

import com.selvoro.globovendassdk.domain.model.eligible.DraftCartCart

/**
 * This interface is public. getCart returns null when no cart is cached.
 */
interface DraftCartUseCase {
    suspend fun getCart(): DraftCartCart?
    suspend fun save(draftCartCart: DraftCartCart)
}
