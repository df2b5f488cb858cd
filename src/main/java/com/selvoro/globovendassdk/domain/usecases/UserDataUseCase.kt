/*
 * Public interface over the same User fetch that the internal UserDataRepository declares.
 */
package com.selvoro.globovendassdk.domain.usecases

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.User

/**
 * Mirrors UserDataRepository.get, keyed by obdeRix.
 */
interface UserDataUseCase {
    suspend fun get(obdeRix: String): DataResponse<User, String>
}
