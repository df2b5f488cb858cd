package com.selvoro.obderix.connect.account.storage

import com.selvoro.obderix.connect.core.model.ObdeRixConnectTokens

/**
 * Reads, saves and clears the signed-in user's tokens.
 */
interface TokenAccessor {
    /** The stored tokens; NotAuthenticatedException when there are none. */
    suspend fun getTokens(): ObdeRixConnectTokens

    /** The stored tokens, or null when there are none, handed to the callback. */
    fun fetchTokens(callback: (Result<ObdeRixConnectTokens?>) -> Unit)

    fun save(tokens: ObdeRixConnectTokens)

    fun clear()
}
