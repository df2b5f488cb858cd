/*
 * Turns a callback-style HTTP result into a coroutine resumption. The request hands a
 * Result<Response> to this function object, which resumes the waiting continuation with either the
 * parsed DeviceActivationResponse or an exception.
 */
package com.selvoro.obderix.connect.devices.deviceactivation

import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.devices.deviceactivation.dto.DeviceActivationResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import network.ResponseParser
import okhttp3.Response
import tracking.AnalyticsTracker

internal class PerformRequestCallback(
    private val service: DeviceActivationServiceImpl,
    private val cancellableContinuation: CancellableContinuation<DeviceActivationResponse>
) : (Result<Response>) -> Unit {

    override fun invoke(result: Result<Response>) {
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            cancellableContinuation.resumeWithException(throwable)
        } else {
            val response = result.getOrThrow()
            // Parsing and tracking share one try block, so a malformed body or a tracking failure
            // resumes the caller with that exception instead of escaping the callback.
            try {
                val responseParser = ResponseParser()
                val apiResponse =
                    responseParser.parse(response, DeviceActivationResponse::class.java)
                // The success event is recorded only after parsing succeeds, and before the caller
                // is resumed.
                trackSuccessEvent()
                cancellableContinuation.resume(
                    apiResponse
                )
            } catch (e: Exception) {
                cancellableContinuation.resumeWithException(e)
            }
        }
    }

    private fun trackSuccessEvent() {
        AnalyticsTracker.tracker.track(
            SuccessEventType.TRY_DEVICE_ACTIVATION
        )
    }
}
