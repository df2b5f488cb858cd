/*
 * Stores an error through the DAO after computing a retention cutoff from the current config and
 * clock. Any exception thrown on the way becomes OtherFailure, a null DAO result becomes
 * Unavailable, and any other result becomes success.
 */
package com.welredor.android.internal.errorreporting

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import arrow.core.right
import com.welredor.android.config.ConfigProvider
import com.welredor.android.internal.errorreporting.ErrorRecorder.RecordFailure
import com.welredor.android.internal.errorreporting.db.ErrorDao
import app.welredor.errors.ErrorEntity
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.b

internal class ErrorRecorderImpl(
    private val errorDao: ErrorDao,
    private val configProvider: ConfigProvider,
    private val clock: () -> Long,
) : ErrorRecorder {
    override suspend fun recordError(error: ErrorEntity): Either<RecordFailure, Unit> =
        Either.catch {
            val config = configProvider.config().b { !isNullOrExpired() }
            // The cutoff is now minus the retention period in milliseconds; for example, clock
            // 10,000,000 and errorRetentionSeconds 3,600 give Date(6,400,000).
            val oldestAcceptable = Date(clock() - TimeUnit.MILLISECONDS.convert(config.errorRetentionSeconds, TimeUnit.SECONDS))
            // The DAO also receives errorLimit alongside the cutoff, and its return value decides
            // the outcome below.
            errorDao.cullAndAttemptToReportError(
                error,
                oldestAcceptable,
                config.errorLimit,
            )
        }.mapLeft(ErrorRecorder.RecordFailure::OtherFailure)
            .flatMap { didRecord ->
                // A null result means the error could not be stored
                if (didRecord == null) {
                    RecordFailure.Unavailable.left()
                } else {
                    Unit.right()
                }
            }
}
