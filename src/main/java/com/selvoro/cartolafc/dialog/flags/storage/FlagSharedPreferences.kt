/*
 * Persists boolean flags under string keys in a private SharedPreferences file; writes are applied
 * asynchronously.
 */
package com.selvoro.cartolafc.dialog.flags.storage

import android.content.Context
import android.content.SharedPreferences

class FlagSharedPreferences(context: Context) : FlagStorage {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("FlagsSharedPrefences", Context.MODE_PRIVATE)

    /**
     * A key that was never written reads as true.
     */
    override fun get(key: String): Boolean = sharedPreferences.getBoolean(key, true)

    override fun set(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }
}
