/*
 * Turns a raw network result into a callback of user-attribute results, wrapping each reported
 * error in GetUserAttributesException. An HttpResponseException is sorted by status code, so
 * forbidden and bad-request replies carry an inner exception naming the token type, while other
 * throwables are wrapped directly. A successful result is cast to an OkHttp Response before it is
 * handled.
 */
package com.selvoro.obderix.connect.attributes.service.getuserattributes

import com.selvoro.obderix.connect.attributes.exception.GetUserAttributesException
import com.selvoro.obderix.connect.attributes.exception.InvalidBackstageTokenException
import com.selvoro.obderix.connect.attributes.exception.InvalidSessionTokenException
import com.selvoro.obderix.connect.attributes.model.ObdeRixUserAttribute
import com.selvoro.obderix.connect.core.networking.error.HttpResponseException
import okhttp3.Response
import java.net.HttpURLConnection

private class ExecuteCallback(
    private val outer: GetUserAttributesConfig,
    private val callback: (Result<List<ObdeRixUserAttribute>>) -> Unit
) : (Result<Any>) -> Unit {
    override fun invoke(result: Result<Any>) {
        // A null exception means success, so the elvis run block below handles the success case.
        result.exceptionOrNull()
            ?.let { throwable ->
                when (throwable) {
                    is HttpResponseException -> {
                        // The status code picks the inner exception; for example a 403 becomes
                        // GetUserAttributesException(InvalidBackstageTokenException(original)).
                        when (throwable.response.code) {
                            HttpURLConnection.HTTP_FORBIDDEN ->
                                callback(
                                    Result.failure(GetUserAttributesException(InvalidBackstageTokenException(throwable)))
                                )
                            // A 400 is wrapped with InvalidSessionTokenException around the
                            // original exception.
                            HttpURLConnection.HTTP_BAD_REQUEST ->
                                callback(
                                    Result.failure(GetUserAttributesException(InvalidSessionTokenException(throwable)))
                                )
                            else ->
                                callback(
                                    Result.failure(GetUserAttributesException(throwable))
                                )
                        }
                    }
                    else -> {
                        // Non-HTTP throwables are wrapped directly, the same way as unmatched
                        // status codes.
                        callback(
                            Result.failure(GetUserAttributesException(throwable))
                        )
                    }
                }
            }
            ?: run {
                (result.getOrThrow() as Response)
                    .runCatching {
                        // The body is read but never parsed; this path always reports a failure.
                        body
                        throw NullPointerException()
                    }.onFailure { throwable ->
                        callback(Result.failure(GetUserAttributesException(throwable)))
                    }
            }
    }
}
