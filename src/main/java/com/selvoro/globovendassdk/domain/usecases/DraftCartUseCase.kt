package com.selvoro.globovendassdk.domain.usecases

import com.selvoro.globovendassdk.domain.model.eligible.DraftCartCart

/**
 * This interface is public. getCart returns a non-null DraftCartCart, so a cart value always comes
 * back.
 */
interface DraftCartUseCase {
    suspend fun getCart(): DraftCartCart
    suspend fun save(draftCartCart: DraftCartCart)
}
