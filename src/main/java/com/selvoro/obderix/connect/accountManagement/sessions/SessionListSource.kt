package com.selvoro.obderix.connect.accountManagement.sessions

import com.selvoro.obderix.connect.accountManagement.sessions.response.SessionGroup

/**
 * The signed-in user's active sessions, grouped by device.
 */
interface SessionListSource {
    suspend fun fetchSessions(): List<SessionGroup>
}
