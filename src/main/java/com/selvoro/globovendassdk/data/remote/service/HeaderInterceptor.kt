/*
 * Adds a fixed set of headers to each outgoing request. It reads the stored authenticated user and
 * session, then copies their fields onto a rebuilt request, along with a fresh tracing id and
 * fixed channel, version and JSON format values, before passing the request on. The repository
 * must be readable whenever a request is made, because the reads happen inside the interception
 * itself.
 */
package com.selvoro.globovendassdk.data.remote.service

import com.selvoro.globovendassdk.domain.cache.repositories.LocalRepository
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.Session
import kotlinx.coroutines.runBlocking
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

internal class HeaderInterceptor(
    private val localRepository: LocalRepository
) : Interceptor {

    /**
     * Runs on the thread that executes the call. runBlocking parks that thread until both
     * repository reads finish, so a slow store delays the request it is handling.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // These defaults stay empty so that, with no stored user or session, every header is still
        // sent, only with an empty value rather than being left out.
        var glbid = ""
        var accessToken = ""
        var session: Session? = null
        var authenticatorUser: AuthenticatedUser? = null

        // Loads the stored user and session synchronously before the headers are built
        runBlocking {
            authenticatorUser = localRepository.getAuthenticatedUser()
            glbid = authenticatorUser?.glbId ?: ""
            accessToken = authenticatorUser?.accessToken ?: ""
            session = localRepository.getSession()
        }

        // The path header copies the encoded path; for example, a call to /v1/offers sends path:
        // /v1/offers. The tracing id is a new random UUID for each intercepted request. The final
        // header() call removes the earlier X_APP_NAME_VERSION value, so exactly one such header
        // remains. FORCE_NETWORK keeps the response from being served from the HTTP cache.
        val newRequest = request
            .newBuilder()
            .addHeader("path", request.url.encodedPath)
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")
            .addHeader(HeaderConstants.X_SALES_CHANNEL, "GOOGLE")
            .addHeader(HeaderConstants.X_SALES_VERSION, "15.0.2")
            .addHeader(HeaderConstants.X_SOURCE_IDENTITY, "mobile")
            .addHeader(HeaderConstants.X_TRACING_ID, UUID.randomUUID().toString())
            .addHeader(HeaderConstants.X_GLB_ID, glbid)
            .addHeader(HeaderConstants.X_ACCESS_TOKEN, accessToken)
            .addHeader(HeaderConstants.X_GLOBO_ID, authenticatorUser?.obdeRix ?: "")
            .addHeader(HeaderConstants.X_SALES_TX_ID, session?.salesFlowTrackingId ?: "")
            .addHeader(HeaderConstants.X_APP_VERSION, session?.appVersion ?: "")
            .addHeader(HeaderConstants.X_APP_NAME_VERSION, session?.name ?: "")
            .addHeader(HeaderConstants.X_PRODUCT_STORE_CODE, session?.productId ?: "")
            .addHeader(HeaderConstants.X_PRODUCT_SLUG, session?.slug ?: "")
            .addHeader(HeaderConstants.X_PRODUCT_NAME, session?.productName ?: "")
            .header(HeaderConstants.X_APP_NAME_VERSION, session?.name.orEmpty())
            .cacheControl(CacheControl.FORCE_NETWORK)
            .build()

        // Hands the rebuilt request, not the original, to the rest of the chain, so later
        // interceptors and the server see the added headers.
        return chain.proceed(newRequest)
    }
}
