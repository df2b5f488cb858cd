/*
 * Sends messages to Android Logcat under the single tag "Horizon", and puts the caller's tag
 * inside the message text instead. Errors and warnings attach the throwable when one is given.
 */
package com.selvoro.horizonclient.Log

import android.util.Log

class HorizonLogger : Logger {
    companion object {
        const val horizonTag = "Horizon"
        /**
         * This gates debug output, and because it returns false, debug calls log nothing.
         */
        fun isLoggable() = false

    }

    override fun info(tag: String, message: String) {
        Log.i(horizonTag, formattedMessage(tag, message))
    }

    override fun error(tag: String, message: String, error: Throwable?) {
        val message = formattedMessage(tag, message)
        if (error != null) {
            Log.e(horizonTag, message, error)
        } else {
            Log.e(horizonTag, message)
        }
    }

    override fun debug(tag: String, message: String) {
        // takeIf yields null when isLoggable is false, so the let below skips Log.d.
        val message = formattedMessage(tag, message).takeIf { isLoggable() }
        message?.let { Log.d(horizonTag, message) }
    }

    override fun warning(tag: String, message: String, error: Throwable?) {
        val message = formattedMessage(tag, message)
        if (error != null) {
            Log.w(horizonTag, message, error)
        } else {
            Log.w(horizonTag, message)
        }
    }

    /**
     * For example, tag "Bus" and message "sent" become "[Bus]: sent".
     */
    private fun formattedMessage(tag: String, message: String) = "[$tag]: $message"
}
