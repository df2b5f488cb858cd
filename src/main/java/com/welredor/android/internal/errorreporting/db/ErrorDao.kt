/*
 * Stores reported errors and prunes entries older than a cutoff before each report, so that a new
 * error is inserted only while the count stays under a cap.
 */
package com.welredor.android.internal.errorreporting.db

import app.welredor.errors.ErrorEntity
import java.util.Date
import kotlinx.coroutines.flow.Flow

internal abstract class ErrorDao {
    abstract fun observeErrors(): Flow<List<ErrorEntity>>

    abstract suspend fun deleteErrorsBefore(createdAt: Date)

    abstract suspend fun countErrors(createdAt: Date): Int

    abstract suspend fun deleteErrorsByIds(ids: LongArray)

    abstract suspend fun insertError(errorEntity: ErrorEntity): Long

    open suspend fun cullAndAttemptToReportError(
        errorEntity: ErrorEntity,
        maxAge: Date,
        maxCount: Int
    ): Long? {
        // Old entries are removed before counting, so the cap applies after pruning; for example,
        // with maxCount 10 and a count of 10, the result is null and nothing is inserted.
        deleteErrorsBefore(maxAge)
        return if (countErrors(maxAge) < maxCount) {
            insertError(errorEntity)
        } else {
            null // too many errors
        }
    }
}
