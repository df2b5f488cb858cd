package logging

import android.util.Log

/**
 * The SDK views' logger: errors go to Android's log under one tag.
 */
object Logger {
    private const val TAG = "ObdeRixConnect"

    @JvmStatic
    val instance: Logger
        get() = this

    @JvmStatic
    fun e(error: Throwable) {
        Log.e(TAG, error.message, error)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
