/*
 * Completes a suspended password sign-in from the result of an HTTP call, and leaves parsing and
 * failure reporting to SignInPasswordResponseHandler. A failed result is reported and then passed
 * to the continuation as an exception. A successful response is parsed into tokens, resumes the
 * continuation and logs a success event. Gson syntax errors are replaced by
 * InvalidResponseBodyException before they are reported and delivered, while other exceptions are
 * reported and delivered unchanged.
 */
package com.selvoro.obderix.connect.devices.signinpassword

import analytics.AnalyticsTracker
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.core.model.ObdeRixConnectTokens
import com.selvoro.obderix.connect.core.networking.error.InvalidResponseBodyException
import com.google.gson.JsonSyntaxException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Response

internal class SignInPasswordResponseCallback(
    private val cancellableContinuation: CancellableContinuation<ObdeRixConnectTokens>,
    private val handler: SignInPasswordResponseHandler
) : Function1<Result<Response>, Unit> {
    override fun invoke(responseResult: Result<Response>) {
        responseResult.onFailure {
            handler.reportFailure(it)
            cancellableContinuation.resumeWithException(it)
            // This return leaves invoke because onFailure is inline, so getOrThrow never sees a
            // failed result.
            return
        }
        val response = responseResult.getOrThrow()

        try {
            // parseTokens runs before resume, so its exceptions reach the catch blocks below
            // before the continuation is completed.
            cancellableContinuation.resume(handler.parseTokens(response))
            AnalyticsTracker.tracker.logSuccess(SuccessEventType.SIGN_IN_WITH_PASSWORD)
        } catch (error: JsonSyntaxException) {
            // A body that is not valid JSON is reported as an invalid response body
            val invalidBody = InvalidResponseBodyException()
            handler.reportFailure(invalidBody)
            cancellableContinuation.resumeWithException(invalidBody)
        } catch (error: Exception) {
            handler.reportFailure(error)
            cancellableContinuation.resumeWithException(error)
        }
    }
}
