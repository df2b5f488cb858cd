package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own settings file; its store hands out one stored int a key.
 */
class AppPreferences(context: Context) {

    val settings = Settings(context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE))

    class Settings(preferences: SharedPreferences) {
        val store = Store(preferences)
    }

    class Store(private val preferences: SharedPreferences) {
        fun intPreference(defaultValue: Int, key: String) = IntPreference(preferences, key, defaultValue)
    }

    /**
     * One int under key; get gives the stored value, or the default given when none is stored.
     */
    class IntPreference(private val preferences: SharedPreferences, private val key: String, val defaultValue: Int) {
        fun get(default: Int): Any = preferences.getInt(key, default)
        fun set(value: Int) = preferences.edit().putInt(key, value).apply()
    }
}
