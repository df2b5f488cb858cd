/*
 * Runs a Retrofit call and, on a 401, suspends in refreshAuthenticatedUser until the host's
 * purchaseTransactionCallback supplies a re-authenticated user, hands that user to the caller's
 * refreshToken and calls again. Error bodies are parsed with Gson into an in-app message. The
 * known failure types leave as RequesterException holding a Triple of type name, message and
 * InAppMessage.
 */
package com.selvoro.globovendassdk.data.remote.service

import com.selvoro.globovendassdk.PurchasesOrchestrator
import com.selvoro.globovendassdk.data.remote.mappers.convertToModel
import com.selvoro.globovendassdk.data.remote.model.InAppMessageDTO
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.remote.exceptions.EmptyBodyException
import com.selvoro.globovendassdk.domain.remote.exceptions.EmptyTokenException
import com.selvoro.globovendassdk.domain.remote.exceptions.HandledMessageException
import com.selvoro.globovendassdk.domain.remote.exceptions.RequesterException
import com.selvoro.globovendassdk.domain.remote.model.InAppMessage
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException
import retrofit2.Response

/**
 * call is invoked once per attempt, so refreshToken must change what the next call sends, or the
 * retry meets the same 401.
 */
suspend fun <T> makeRequest(
    call: suspend () -> Response<T>,
    refreshToken: suspend (AuthenticatedUser) -> Unit,
    maxRetries: Int = 3
): T {
    // Only a successful 401 refresh increments this. With maxRetries 3, three refreshed 401s end
    // the loop, and after two of them the next non-success takes the error-body branch.
    var retryCount = 0

    while (retryCount < maxRetries) {
        try {
            val response = call()
            if (response.isSuccessful) {
                return response.body() ?: throw EmptyBodyException("Empty response body")
            } else if (response.code() == 401) {
                // Suspends until the user has been re-authenticated and the token refreshed
                run {
                    val authenticatedUser = refreshAuthenticatedUser()

                    // A null user means no callback was set or it gave no token. The
                    // EmptyTokenException thrown here leaves run and is wrapped by the
                    // catch below.
                    authenticatedUser?.let {
                        refreshToken(authenticatedUser)
                        retryCount++
                    } ?: throw EmptyTokenException("Empty authenticatedUser or accessToken")
                }
            } else if (response.code().is4xxFamily() || retryCount == maxRetries - 1) {
                // A null error body, or JSON that Gson cannot parse, throws here, and the catch
                // rethrows that exception unwrapped.
                val dto = response.errorBody()!!.string()

                dto.let {
                    val inAppMessageDTO = Gson().fromJson(it, InAppMessageDTO::class.java)
                    val inAppMessage = inAppMessageDTO.convertToModel()
                    throw HandledMessageException(
                        inAppMessage,
                        "HandledMessageException: ${response.code()} - ${response.message()
                            ?: ""}"
                    )
                }
            } else {
                // Other failures before the last attempt throw a plain Exception, which the catch
                // also rethrows unwrapped.
                throw Exception("Else flow")
            }
        } catch (error: Exception) {
            // Exceptions thrown inside the try land here. The four known types become
            // RequesterException, carrying the parsed message for HandledMessageException and the
            // default one otherwise. Anything else, such as an IOException from call, propagates
            // unchanged.
            when (error) {
                is EmptyBodyException -> throw RequesterException(
                    container = Triple(
                        "EmptyBodyException",
                        error.message ?: "",
                        InAppMessage.defaultInAppMessage()
                    )
                )

                is EmptyTokenException -> throw RequesterException(
                    container = Triple(
                        "EmptyTokenException",
                        error.message ?: "",
                        InAppMessage.defaultInAppMessage()
                    )
                )

                is HandledMessageException -> throw RequesterException(
                    container = Triple(
                        "HandledMessageException",
                        error.message ?: "",
                        error.inAppMessage
                    )
                )

                is HttpException -> throw RequesterException(
                    container = Triple(
                        "HttpException",
                        error.message ?: "",
                        InAppMessage.defaultInAppMessage()
                    )
                )

                else -> throw error
            }
        }
    }
    throw Exception("retryCount is greater than maxRetries")
}

/**
 * Returns the user the callback hands back, or null at once when purchaseTransactionCallback is
 * null. If the callback never invokes its lambda, the caller stays suspended until cancelled.
 */
suspend fun refreshAuthenticatedUser(): AuthenticatedUser? {
    return suspendCancellableCoroutine { continuation ->
        PurchasesOrchestrator.Companion.purchaseTransactionCallback?.userNotAuthenticated { refreshedToken ->
            if (refreshedToken != null) {
                continuation.resume(refreshedToken)
            } else {
                continuation.resume(null)
            }
        } ?: continuation.resume(null)
    }
}
