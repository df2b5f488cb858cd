/*
 * Adds an X-APP-ID header from the shared settings to each request, then forwards the request with
 * the same callback to the wrapped client.
 */
package app.obderix.network

import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.core.model.ObdeRixConnectSettings
import okhttp3.Request
import okhttp3.Response

internal class AppIdHeaderInterceptor(
    delegate: ObdeRixHttpCall
) : HttpClient {

    private val delegate: HttpClient = delegate

    /**
     * Fetched once at construction; appId is read from it on every request.
     */
    private val settings: ObdeRixConnectSettings = GloboIdSettingsHolder.obdeRixSettings

    override fun enqueue(request: Request, callback: (Result<Response>) -> Unit) =
        request.newBuilder()
            .addHeader("X-APP-ID", settings.appId)
            .build()
            .let { delegate.enqueue(it, callback) }
}
