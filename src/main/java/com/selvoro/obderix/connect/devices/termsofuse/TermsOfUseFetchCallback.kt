/*
 * Turns an OkHttp result into the String that a suspended terms-of-use fetch waits for, leaving
 * both parsing and resumption to TermsOfUseFetcher.
 */
package com.selvoro.obderix.connect.devices.termsofuse

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Response

internal class TermsOfUseFetchCallback(
    private val fetcher: TermsOfUseFetcher,
    private val cancellableContinuation: CancellableContinuation<String>
) : (Result<Response>) -> Unit {

    override fun invoke(result: Result<Response>) {
        val exception = result.exceptionOrNull()
        if (exception == null) {
            onSuccess(result.getOrThrow())
        } else {
            onFailure(exception)
        }
    }

    private fun onFailure(e: Throwable) {
        fetcher.reportFetchError(cancellableContinuation, e)
    }

    /**
     * Exceptions thrown while handling the response go through reportFetchError, the same path as
     * a transport failure.
     */
    private fun onSuccess(response: Response) {
        try {
            fetcher.handleFetchResponse(cancellableContinuation, response)
        } catch (e: Exception) {
            fetcher.reportFetchError(cancellableContinuation, e)
        }
    }
}
