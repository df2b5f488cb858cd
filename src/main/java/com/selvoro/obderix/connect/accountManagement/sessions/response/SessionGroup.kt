package com.selvoro.obderix.connect.accountManagement.sessions.response

import java.util.Date

/**
 * The sessions of one kind of device, as the sessions endpoint lists them.
 */
data class SessionGroup(
    val platform: String,
    val deviceType: String,
    val hasCurrentSession: Boolean,
    val sessions: List<Session>
)

/**
 * One active session.
 */
data class Session(
    val id: String,
    val ip: String,
    val location: String,
    val agent: String,
    val createdAt: Date,
    val isCurrentSession: Boolean
)
