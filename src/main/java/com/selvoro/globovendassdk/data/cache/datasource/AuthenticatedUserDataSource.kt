/*
 * Stores and loads the authenticated user as one string in the authenticateUser table. Each DAO
 * call runs on the injected dispatcher, which defaults to IO, so the blocking Room call stays off
 * the caller's thread.
 */
package com.selvoro.globovendassdk.data.cache.datasource

import com.selvoro.globovendassdk.data.cache.SalesDataBase
import com.selvoro.globovendassdk.data.cache.entity.AuthenticateUserEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AuthenticatedUserDataSource(
    private val database: SalesDataBase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Always reads row id 0. It returns null when that row is absent, so callers must handle a
     * missing user.
     */
    suspend fun getAuthenticatedUser(): String? = withContext(dispatcher) {
        database.authenticateUserDao().getUser(0)?.data
    }

    /**
     * Only the data string is passed; no id is supplied here.
     */
    suspend fun saveAuthenticatedUser(authenticatedUser: String) =
        withContext(dispatcher) {
            database.authenticateUserDao().saveAuthenticateUser(
                AuthenticateUserEntity(data = authenticatedUser)
            )
        }
}
