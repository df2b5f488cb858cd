/*
 * Adapts a raw HTTP result into a settings result for the given callback. On success the handler
 * gets both the response and the callback, so it delivers the parsed settings itself. Exceptions
 * it throws, and transport failures, reach the callback as a failed result wrapped in
 * ObdeRixConnectException.
 */
package com.selvoro.obderix.connect.devices.settings

import com.selvoro.obderix.connect.core.exception.ObdeRixConnectException
import com.selvoro.obderix.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.obderix.connect.devices.settings.dto.SettingsResponse
import com.google.gson.JsonSyntaxException
import kotlin.Result
import okhttp3.Response

internal class SettingsFetchCallback constructor(
    private val handler: SettingsResponseHandler,
    private val callback: (Result<SettingsResponse>) -> Unit
) : ((Result<Response>) -> Unit) {

    override fun invoke(result: Result<Response>) {
        val throwable = callback
        val throwableHandler = handler
        result
            .onSuccess {
                try {
                    // If the handler throws after it has already called the callback, the callback
                    // is called a second time with a failure.
                    throwableHandler.handleResponse(it, throwable)
                } catch (e: JsonSyntaxException) {
                    // Malformed JSON is reported as an invalid-body error, not as the parser's own
                    // exception.
                    throwable(Result.failure(ObdeRixConnectException(InvalidResponseBodyException())))
                } catch (e: Exception) {
                    throwable(Result.failure(ObdeRixConnectException(e)))
                }
            }
            .onFailure {
                // Every failure path wraps the cause in ObdeRixConnectException.
                throwable(Result.failure(ObdeRixConnectException(it)))
            }
    }
}
