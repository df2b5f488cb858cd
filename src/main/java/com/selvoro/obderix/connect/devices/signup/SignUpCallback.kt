/*
 * Turns an OkHttp result into a coroutine resumption, leaving token parsing and error handling to
 * SignUpResponseHandler. Transport failures and parse failures both reach handleSignUpError with
 * the same continuation, so the handler decides how the suspended caller resumes. The continuation
 * is resumed with Unit here only after parseTokens succeeds.
 */
package com.selvoro.obderix.connect.devices.signup

import com.selvoro.obderix.connect.core.networking.error.InvalidResponseBodyException
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Response
import kotlin.coroutines.resume

internal class SignUpCallback(
    private val handler: SignUpResponseHandler,
    private val cancellableContinuation: CancellableContinuation<Unit>
) : (Result<Response>) -> Unit {

    override fun invoke(result: Result<Response>) {
        val exception = result.exceptionOrNull()
        if (exception != null) {
            onFailure(exception)
        } else {
            onSuccess(result.getOrThrow())
        }
    }

    private fun onFailure(e: Throwable) {
        handler.handleSignUpError(cancellableContinuation, e)
    }

    private fun onSuccess(response: Response) {
        try {
            // The inner catch turns a JsonSyntaxException into InvalidResponseBodyException, which
            // the outer catch then passes on like any other Exception.
            try {
                handler.parseTokens(response)
                cancellableContinuation.resume(Unit)
            } catch (e: JsonSyntaxException) {
                // Malformed JSON is reported as an invalid response body
                throw InvalidResponseBodyException()
            }
        } catch (e: Exception) {
            handler.handleSignUpError(cancellableContinuation, e)
        }
    }
}
