/*
 * Builds an error entity from a message, an optional throwable and app, device and user details,
 * hands it to the recorder on a launched coroutine, and logs the outcome. report returns at once.
 * An atomic flag is claimed before launching and released when the coroutine finishes, so only one
 * report is in flight at a time.
 */
package com.welredor.android.internal.errorreporting

import arrow.core.Either
import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.engine.ScriptEngine
import com.welredor.android.identify.IdentityProvider
import com.welredor.android.internal.errorreporting.ErrorRecorder.RecordFailure
import com.welredor.android.internal.errorreporting.db.model.HostApp
import com.welredor.android.logging.Logger
import app.welredor.errors.ErrorEntity
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Y_2
import kotlinx.coroutines.b
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.b
import platform.PlatformProvider
import reporting.ErrorReporter

internal class ErrorReporterImpl(
    private val recorder: ErrorRecorder,
    private val identityProvider: IdentityProvider,
    private val scriptEngine: ScriptEngine,
    private val platformProvider: PlatformProvider,
    private val hostAppId: String?,
    private val hostAppVersion: String?,
    private val manufacturer: String?,
    private val osVersion: String?,
    private val logger: Logger,
    private val coroutineScope: CoroutineScope,
    private val clock: () -> Long,
) : ErrorReporter {
    private val dispatcher: CoroutineDispatcher = Y_2.c
    private val isReporting = AtomicBoolean(false)

    override fun report(
        message: String,
        throwable: Throwable?,
    ) {
        // Only one report is handled at a time; reports arriving meanwhile are dropped
        if (!isReporting.compareAndSet(false, true)) return
        // This is taken on the calling thread before launching, so the entity records when report
        // was called rather than when the coroutine ran.
        val timeStamp = Date(clock())
        coroutineScope.launch(dispatcher) {
            try {
                // Any exception from the block, or a failed script lookup, yields "Error: " plus
                // the exception's qualified class name.
                val jsVersion = try {
                    b(5000L) {
                        val script = scriptEngine.script().onErrorReturn {
                            "Error: ${it::class.qualifiedName}"
                        }.b { true }
                        // When the whole text matches jsVersionRegex, its last group is used;
                        // otherwise the whole text is used. Either result is capped at 100
                        // characters, so an unmatched 150-character text keeps its first 100.
                        jsVersionRegex.matchEntire(script).toOption()
                            .map { it.groupValues.last() }
                            .getOrElse { script }
                            .take(100)
                    }
                } catch (e: Throwable) {
                    "Error: ${e::class.qualifiedName}"
                }

                // The message is cut to 10,240 characters, and the stack trace is null when there
                // is no throwable. Manufacturer "abc" with no OS version gives "abc (OS version
                // unavailable)".
                val error = ErrorEntity(
                    0L,
                    platformProvider.platform,
                    "v1.8.2 (49)",
                    null,
                    jsVersion,
                    timeStamp,
                    identityProvider.currentUserId(),
                    message.take(10240),
                    throwable?.stackTraceToString(),
                    null,
                    HostApp(hostAppId, hostAppVersion),
                    "${manufacturer ?: "Manufacturer unavailable"} (${osVersion ?: "OS version unavailable"})",
                    false,
                )
                // Both failure kinds are logged as errors with the reported throwable attached,
                // not the recording failure.
                when (val result = recorder.recordError(error)) {
                    is Either.Right -> logger.v(null) { "Error recorded successfully" }
                    is Either.Left -> when (val failure = result.value) {
                        is RecordFailure.OtherFailure -> logger.e(throwable) {
                            "Could not add error to table: ${failure.error}"
                        }
                        RecordFailure.Unavailable -> {
                            logger.e(throwable) {
                                "Error table disabled"
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Anything thrown while building or recording the entity is logged here instead of
                // propagating.
                logger.e(throwable) {
                    "Failed to report error: $e"
                }
            } finally {
                // The flag is released even after a failure, so later reports are accepted again.
                isReporting.set(false)
            }
        }
    }
}
