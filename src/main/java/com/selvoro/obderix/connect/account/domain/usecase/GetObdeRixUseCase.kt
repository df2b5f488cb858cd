package com.selvoro.obderix.connect.account.domain.usecase

import com.selvoro.obderix.connect.account.storage.TokenAccessor

/**
 * The signed-in user's id (the tokens' subject), or null when nobody is signed in.
 */
class GetObdeRixUseCase(private val tokenAccessor: TokenAccessor) {
    suspend fun getObdeRix(): String? = try {
        tokenAccessor.getTokens().subject
    } catch (e: Exception) {
        null
    }
}
