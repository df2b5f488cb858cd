/*
 * Acts as the completion handler for a device activation code request. It unwraps the HTTP result
 * and parses the body into a DeviceActivationCodeResponse. It then records a success event and
 * resumes the suspended caller with either the parsed value or the exception.
 */
package com.selvoro.obderix.connect.devices.deviceactivationcode

import analytics.AnalyticsTracker
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.devices.deviceactivationcode.dto.DeviceActivationCodeResponse
import kotlinx.coroutines.CancellableContinuation
import network.ResponseParser
import okhttp3.Response

/**
 * Parses the device activation code response, tracks the success event and resumes the continuation.
 */
internal class PerformRequestCallback
    constructor(
            private val cancellableContinuation: CancellableContinuation<DeviceActivationCodeResponse>,
            private val route: DeviceActivationCodeRoute
    ) : ((Result<Response>) -> Unit) {

    override fun invoke(result: kotlin.Result<Response>) {
        try {
            // getOrThrow rethrows a transport failure, so that failure reaches the catch block and
            // fails the continuation instead of being parsed.
            val responseBody = result.getOrThrow()
            val device = ResponseParser.parse(responseBody, DeviceActivationCodeResponse::class.java)
            // The event is tracked only after parsing succeeds and before resuming, so a parse
            // failure records no event.
            AnalyticsTracker.eventTracker.track(SuccessEventType.REQUEST_DEVICE_ACTIVATION)
            cancellableContinuation.resumeWith(Result.success(device))
        } catch (e: Exception) {
            // Any exception from the request, the parsing or the tracking resumes the caller with
            // that same failure.
            cancellableContinuation.resumeWith(Result.failure(e))
        }
    }
}
