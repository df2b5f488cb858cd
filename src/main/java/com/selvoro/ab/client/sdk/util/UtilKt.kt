/*
 * Runs a suspending block on the IO dispatcher and returns its outcome as a Result instead of
 * throwing.
 */
package com.selvoro.ab.client.sdk.util

import app.experiments.Result2 as Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun <T> runSafe(block: suspend () -> T): Result<T> = withContext(Dispatchers.IO) {
    try {
        Result.Success(block())
    } catch (e: Throwable) {
        // A throwable with a null message still yields an Error, with fixed fallback text.
        Result.Error(e.message ?: "No message exception found")
    }
}
