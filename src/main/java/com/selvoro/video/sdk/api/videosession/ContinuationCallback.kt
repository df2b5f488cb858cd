/*
 * Bridges an asynchronous OkHttp Call to a suspended coroutine. A response or IOException resumes
 * the continuation, and when invoked as a cancellation handler the object cancels the call.
 */
package com.selvoro.video.sdk.api.videosession

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationCallback(
    private val call: Call,
    private val continuation: CancellableContinuation<Response>
) : Callback, (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        try {
            // Errors from cancel are swallowed so the handler itself never throws.
            call.cancel()
        } catch (_: Throwable) {
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // A continuation that is already cancelled is not resumed with the failure.
        if (continuation.isCancelled) return
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        if (call.isCanceled()) {
            // A response arriving after cancellation is closed to release it, and the continuation
            // is not resumed.
            response.close()
            return
        }
        continuation.resume(response)
    }

}
