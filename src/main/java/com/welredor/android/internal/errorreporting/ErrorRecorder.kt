/*
 * Contract for storing an error entity, returning success or a failure: Unavailable, or
 * OtherFailure wrapping a thrown error.
 */
package com.welredor.android.internal.errorreporting

import arrow.core.Either
import app.welredor.errors.ErrorEntity

internal interface ErrorRecorder {
    suspend fun recordError(error: ErrorEntity): Either<RecordFailure, Unit>

    sealed class RecordFailure {
        object Unavailable : RecordFailure()
        data class OtherFailure(val error: Throwable) : RecordFailure() {
            override fun toString(): String = "Other(e=$error)"
        }
    }
}
