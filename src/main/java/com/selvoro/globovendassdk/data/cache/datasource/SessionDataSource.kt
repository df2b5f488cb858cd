/*
 * Stores the session as one string in the session table. Reads and writes move to the injected
 * dispatcher, which defaults to IO.
 */
package com.selvoro.globovendassdk.data.cache.datasource

import com.selvoro.globovendassdk.data.cache.SalesDataBase
import com.selvoro.globovendassdk.data.cache.entity.SessionEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SessionDataSource(
    private val database: SalesDataBase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Always reads row id 0 and returns its data string.
     */
    suspend fun getSession(): String = withContext(dispatcher) {
        database.sessionDao().getSession(0).data
    }

    /**
     * The insert runs inside withContext, so the caller resumes only after the row is written.
     */
    suspend fun saveSession(session: String) {
        withContext(dispatcher) {
            database.sessionDao().saveSession(SessionEntity(data = session))
        }
    }
}
