/*
 * Bridges a callback-based HTTP result into a suspended coroutine that waits for privacy policy
 * text. A successful response is parsed into a PrivacyPolicyRequest and its text resumes the
 * continuation. A parse exception or a transport failure resumes it with that exception instead,
 * so the suspended caller sees it thrown.
 */
package com.selvoro.obderix.connect.devices.privacypolicy

import com.selvoro.obderix.connect.analytics.AnalyticsTracker
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.devices.privacypolicy.dto.PrivacyPolicyRequest
import kotlin.Result
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import network.ResponseParser
import okhttp3.Response

internal class PerformFetchPrivacyPolicyRequestCallback constructor(
    private val cancellableContinuation: CancellableContinuation<String>,
    private val route: PrivacyPolicyRoute
) : ((Result<Response>) -> Unit) {

    override fun invoke(result: Result<Response>) {
        val continuation = cancellableContinuation

        // Success analytics are recorded only after the body parses and the continuation has
        // resumed.
        result.onSuccess {
            try {
                val responseParser = ResponseParser()
                val dto = responseParser.parse(it, PrivacyPolicyRequest::class.java)
                continuation.resume(dto.privacyPolicy)
                AnalyticsTracker.track(SuccessEventType.FETCH_PRIVACY_POLICY)
            } catch (e: Exception) {
                continuation.resumeWithException(e)
            }
        }
            .onFailure {
                continuation.resumeWithException(it)
            }

    }
}
