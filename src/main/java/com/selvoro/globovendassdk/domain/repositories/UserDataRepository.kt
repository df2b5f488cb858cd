package com.selvoro.globovendassdk.domain.repositories

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.User

/**
 * Fetches a User by obdeRix, with String as the second DataResponse type.
 */
internal interface UserDataRepository {
    suspend fun get(obdeRix: String): DataResponse<User, String>
}
