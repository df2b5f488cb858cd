package com.selvoro.obderix.connect.accountManagement.sessions

/**
 * Ends one session of the signed-in user.
 */
interface SessionTerminator {
    suspend fun terminate(sessionId: String)
}
