package app.obderix.network

import okhttp3.Request
import okhttp3.Response

/**
 * Sends a request and reports its response, or why there is none, to the callback.
 */
interface HttpClient {
    fun enqueue(request: Request, callback: (Result<Response>) -> Unit)
}
