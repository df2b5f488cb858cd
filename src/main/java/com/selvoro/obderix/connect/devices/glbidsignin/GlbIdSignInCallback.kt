package com.selvoro.obderix.connect.devices.glbidsignin

import analytics.AnalyticsTracker
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.devices.glbidsignin.dto.GlbIdSignInResponse
import kotlinx.coroutines.CancellableContinuation
import network.ResponseParser
import okhttp3.Response

/**
 * Parses the GlbId sign-in response, resumes the continuation and tracks the success event.
 */
internal class GlbIdSignInCallback
    constructor(
            private val cancellableContinuation: CancellableContinuation<GlbIdSignInResponse>,
            private val route: GlbIdSignInRoute
    ) : ((Result<Response>) -> Unit) {

    override fun invoke(result: kotlin.Result<Response>) {
        try {
            val responseBody = result.getOrThrow()
            // If parsing throws, the continuation resumes with the error and no event is tracked.
            val signInResponse = ResponseParser.parse(responseBody, GlbIdSignInResponse::class.java)
            // Here the continuation resumes before the success event is tracked, the reverse of
            // the device activation callback.
            cancellableContinuation.resumeWith(Result.success(signInResponse))
            AnalyticsTracker.eventTracker.track(SuccessEventType.SIGN_IN_WITH_GLBID)
        } catch (e: Exception) {
            if (cancellableContinuation.isActive) {
                cancellableContinuation.resumeWith(Result.failure(e))
            }
        }
    }
}
