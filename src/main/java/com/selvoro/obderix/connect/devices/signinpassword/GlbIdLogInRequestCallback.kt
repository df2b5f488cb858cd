/*
 * Completes a suspended sign-in coroutine from the result of an HTTP call. A failed result resumes
 * the continuation with that error. A successful response is parsed into GlbIdLogInResponse,
 * converted to connect tokens and passed to the continuation, and then a success event is logged.
 * Any exception thrown while parsing or converting resumes the continuation with that exception
 * instead.
 */
package com.selvoro.obderix.connect.devices.signinpassword

import analytics.AnalyticsTracker
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.core.model.ObdeRixConnectTokens
import com.selvoro.obderix.connect.devices.signinpassword.dto.GlbIdLogInResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import mapper.toConnectTokens
import network.ResponseParser
import okhttp3.Response

internal class GlbIdLogInRequestCallback(
    private val cancellableContinuation: CancellableContinuation<ObdeRixConnectTokens>,
    private val outer: SignInPasswordDevice
) : Function1<Result<Response>, Unit> {
    override fun invoke(responseResult: Result<Response>) {

        responseResult.onFailure {
            cancellableContinuation.resumeWithException(it)
            // The onFailure lambda is inline, so this return exits invoke. That keeps getOrThrow
            // below from running on a failed result.
            return
        }
        val response = responseResult.getOrThrow()

        try {
            ResponseParser()
                .parse(response, GlbIdLogInResponse::class.java)
                .toConnectTokens()
                .let { connectTokens ->
                    cancellableContinuation.resume(connectTokens)
                    // The success event is logged only after the continuation has received the
                    // tokens.
                    AnalyticsTracker.tracker.logSuccess(SuccessEventType.SIGN_IN_WITH_PASSWORD)
                }
        } catch (error: Exception) {
            cancellableContinuation.resumeWithException(error)
        }

    }
}
