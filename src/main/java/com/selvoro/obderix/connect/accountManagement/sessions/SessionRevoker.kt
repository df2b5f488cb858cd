package com.selvoro.obderix.connect.accountManagement.sessions

/**
 * Ends every session of the signed-in user.
 */
interface SessionRevoker {
    suspend fun deleteAllSessions()
}
