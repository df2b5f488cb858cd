package com.selvoro.obderix.connect.core.statemanager

import android.content.Context
import com.google.gson.Gson

/**
 * The SDK's state in the app's private preferences, each value as JSON. The SDK's start sets defaultInstance;
 * the event use case needs it.
 */
class SharedPreferencesStateManager(context: Context) : StateManager {
    private val preferences = context.getSharedPreferences("obderix_connect_state", Context.MODE_PRIVATE)
    internal val gson = Gson()

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(type: Class<T>, key: String): T? {
        val json = preferences.getString(key, null) ?: return null
        return GsonFromJson(this, json, type)() as T?
    }

    override fun put(value: Any?, key: String) {
        preferences.edit().putString(key, GsonToJson(this, value)()).apply()
    }

    companion object {
        var defaultInstance: SharedPreferencesStateManager? = null
    }
}
