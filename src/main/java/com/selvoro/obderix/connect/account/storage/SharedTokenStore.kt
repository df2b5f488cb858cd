package com.selvoro.obderix.connect.account.storage

import android.content.Context

/**
 * Keeps the tokens' JSON in the SDK's stored info; writing null or an empty value clears it.
 */
class SharedTokenStore {
    fun read(context: Context): String? = SharedPreferencesStorage(context).get(KEY)

    fun write(context: Context, value: String?) = SharedPreferencesStorage(context).setValue(KEY, value)

    private companion object {
        const val KEY = "obderix-connect-tokens"
    }
}
