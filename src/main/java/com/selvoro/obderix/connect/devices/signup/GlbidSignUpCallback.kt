/*
 * Bridges an OkHttp result callback to a suspended coroutine. A transport failure, or any
 * throwable from parsing, resumes the continuation with that exception; otherwise it resumes with
 * Unit.
 */
package com.selvoro.obderix.connect.devices.signup

import com.selvoro.obderix.connect.devices.glbidsignin.dto.GlbIdSignInResponse
import kotlinx.coroutines.CancellableContinuation
import network.ResponseParser
import okhttp3.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class GlbidSignUpCallback(
    private val cancellableContinuation: CancellableContinuation<Unit>,
    private val signUpDevice: SignUpDevice
) : (Result<Response>) -> Unit {

    override fun invoke(result: Result<Response>) {
        try {
            onResponse(result.getOrThrow())
        } catch (e: Throwable) {
            cancellableContinuation.resumeWithException(e)
        }
    }

    private fun onResponse(response: Response) {
        // If parsing throws, the catch in invoke resumes the continuation with that exception
        // instead of Unit.
        val signInResponse =
            ResponseParser().parse(response, GlbIdSignInResponse::class.java)
        cancellableContinuation.resume(Unit)
    }
}
