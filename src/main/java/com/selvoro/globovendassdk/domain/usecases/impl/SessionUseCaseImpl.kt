/*
 * Stores and reads the Session through CacheManagerRepository, with execute returning whatever is
 * currently cached.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.core.domain.cache.CacheManagerRepository
import com.selvoro.globovendassdk.domain.model.Session
import com.selvoro.globovendassdk.domain.usecases.SessionUseCase

class SessionUseCaseImpl (
    private val repository: CacheManagerRepository,
) : SessionUseCase {

    /**
     * A null value is ignored, so the cached session is left as is and cannot be cleared through
     * this method.
     */
    override suspend fun set(value: Session?) {
        value?.let { repository.saveSession(it) }
    }

    override suspend fun execute(): Session? {
        return repository.getSession()
    }
}
