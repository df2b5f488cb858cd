package com.welredor.android

import android.util.Log
import com.welredor.android.metrics.ApiFunction

/**
 * What ad targeting reads from the audience SDK: the user's reaction segments and ids.
 */
interface SegmentTracker {
    val currentReactions: Map<String, List<Any>>

    fun <T> trackApiCall(function: ApiFunction, call: () -> T): T

    fun logger(): Logger

    fun currentUserId(): String

    fun workspaceId(): String

    fun viewId(): String?

    fun sessionId(): String?

    /** Verbose log lines, built only when written. */
    class Logger(private val tag: String) {
        fun v(error: Throwable?, message: () -> String) {
            Log.v(tag, message(), error)
        }
    }
}
