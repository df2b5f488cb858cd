package com.selvoro.video.player.internal

import android.util.Log

/**
 * The player's log, written to Android's log under the caller's tag. log's third argument marks
 * a line that is always written; the others are written at their level.
 */
internal object Logger {

    fun log(tag: String, message: String, always: Boolean = false) {
        if (always) Log.i(tag, message) else Log.d(tag, message)
    }

    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun warning(tag: String, message: String) {
        Log.w(tag, message)
    }
}
