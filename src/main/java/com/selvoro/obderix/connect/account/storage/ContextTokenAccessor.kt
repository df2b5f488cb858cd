/*
 * Keeps the signed-in user's tokens as Gson JSON through SharedTokenStore, decoding them again on
 * every read. getTokens turns a missing entry into NotAuthenticatedException. fetchTokens reports
 * a missing entry as a successful null and hands a parse failure to the callback as a failure.
 * clear writes null.
 */
package com.selvoro.obderix.connect.account.storage

import android.content.Context
import com.selvoro.obderix.connect.core.model.ObdeRixConnectTokens
import com.selvoro.obderix.connect.oauth.exception.NotAuthenticatedException
import com.google.gson.Gson

/**
 * The tokens of this context's app, kept as JSON in a SharedTokenStore.
 */
class ContextTokenAccessor(
    private val context: Context,
    private val sharedStorage: SharedTokenStore
) : TokenAccessor {

    private fun read(): ObdeRixConnectTokens? =
        sharedStorage.read(context)?.let { Gson().fromJson(it, ObdeRixConnectTokens::class.java) }

    override suspend fun getTokens(): ObdeRixConnectTokens = read() ?: throw NotAuthenticatedException()

    override fun fetchTokens(callback: (Result<ObdeRixConnectTokens?>) -> Unit) = callback(runCatching { read() })

    override fun save(tokens: ObdeRixConnectTokens) = sharedStorage.write(context, Gson().toJson(tokens))

    override fun clear() = sharedStorage.write(context, null)
}
