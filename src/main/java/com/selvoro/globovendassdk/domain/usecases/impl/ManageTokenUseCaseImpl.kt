/*
 * Reads and writes the cached access token and glbid through CacheManagerRepository; each save
 * stores a whole Token, so writing one value also overwrites the other with an empty string.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.core.domain.cache.CacheManagerRepository
import com.selvoro.globovendassdk.core.domain.cache.model.Token
import com.selvoro.globovendassdk.domain.usecases.ManageTokenUseCase

class ManageTokenUseCaseImpl(
    private val repository: CacheManagerRepository
) : ManageTokenUseCase {
    /**
     * Both getters fetch the full Token from the repository on every call and return just one
     * field.
     */
    override suspend fun getAccessToken(): String {
        return repository.getToken().accessToken
    }

    override suspend fun getGlbId(): String {
        return repository.getToken().glbid
    }

    override suspend fun saveAccessTokenAndClearGlbId(token: String) {
        repository.saveToken(Token("", token))
    }

    override suspend fun saveGlbIdAndClearAccessToken(token: String) {
        repository.saveToken(Token(token, ""))
    }
}
