/*
 * Saves, updates and recovers a session id string.
 */
package com.selvoro.core

interface SessionRepository {

    fun saveGlbId(glbId: String?)

    fun updateGlbIdProperty(glbId: String)

    fun recoverGlbId(): String
}
