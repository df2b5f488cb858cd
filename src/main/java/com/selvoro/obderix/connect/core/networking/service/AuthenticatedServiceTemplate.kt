package com.selvoro.obderix.connect.core.networking.service

import analytics.AnalyticsTracker
import app.obderix.network.AppIdHeaderInterceptor
import app.obderix.network.ObdeRixHttpCall
import com.selvoro.obderix.connect.account.storage.TokenAccessor
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.analytics.events.types.OperationEventType
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import com.selvoro.obderix.connect.core.exception.ObdeRixConnectException
import events.ErrorEvent
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request
import okhttp3.Response

/**
 * A call to the sign-in service on the signed-in user's behalf: sends createRequest() with the
 * stored access token, parses a 2xx response with parseResponse(), and hands any failure to
 * fail(), which subclasses override to map HTTP errors; callers get it as the cause of an
 * ObdeRixConnectException. Each call reports its operation, success or error event.
 */
abstract class AuthenticatedServiceTemplate<T>(private val storage: TokenAccessor) {

    abstract val operationEventType: OperationEventType
    abstract val successEventType: SuccessEventType
    abstract val errorEventType: ErrorEventType

    abstract fun createRequest(): Request?

    abstract fun parseResponse(response: Response): T

    open suspend fun fetchKidsList(): T {
        AnalyticsTracker.trackOperation(operationEventType)
        val request = try {
            val tokens = storage.getTokens()
            (createRequest() ?: throw IllegalStateException("No request to send"))
                .newBuilder()
                .header("Authorization", "Bearer ${tokens.accessToken}")
                .build()
        } catch (e: Exception) {
            return suspendCancellableCoroutine { fail(it, e) }
        }
        return suspendCancellableCoroutine { continuation ->
            AppIdHeaderInterceptor(ObdeRixHttpCall()).enqueue(request) { result ->
                // Runs while the response is open, so fail() may still read an error body.
                result.mapCatching { parseResponse(it) }.fold(
                    onSuccess = {
                        AnalyticsTracker.trackSuccess(successEventType)
                        continuation.resume(it)
                    },
                    onFailure = { fail(continuation, it) }
                )
            }
        }
    }

    open fun fail(continuation: CancellableContinuation<*>, throwable: Throwable) {
        AnalyticsTracker.trackError(ErrorEvent(errorEventType.value, throwable))
        continuation.resumeWithException(ObdeRixConnectException(throwable))
    }
}
