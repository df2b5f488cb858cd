/*
 * Adds a fixed set of headers to every outgoing sales request. Before each call it blocks the
 * OkHttp thread while suspend calls on Koin-provided dependencies load user, token and session
 * data. It then copies those values into the request, using empty strings where a value is
 * missing. It also makes the call go to the network instead of the HTTP cache.
 */
package com.selvoro.globovendassdk.core.data.bff

import com.selvoro.globovendassdk.GloboVendingSdk
import com.selvoro.globovendassdk.core.data.bff.HeaderConstants.X_ACCESS_TOKEN
import com.selvoro.globovendassdk.core.data.bff.HeaderConstants.X_APP_NAME_VERSION
import com.selvoro.globovendassdk.core.data.bff.HeaderConstants.X_APP_VERSION
import com.selvoro.globovendassdk.core.data.bff.HeaderConstants.X_GLB_ID
import com.selvoro.globovendassdk.core.data.bff.HeaderConstants.X_GLOBO_ID
import com.selvoro.globovendassdk.core.data.bff.HeaderConstants.X_SALES_CHANNEL
import com.selvoro.globovendassdk.core.data.bff.HeaderConstants.X_SALES_TX_ID
import com.selvoro.globovendassdk.core.data.bff.HeaderConstants.X_SALES_VERSION
import com.selvoro.globovendassdk.core.data.bff.HeaderConstants.X_SOURCE_IDENTITY
import com.selvoro.globovendassdk.core.data.bff.HeaderConstants.X_TRACING_ID
import com.selvoro.globovendassdk.core.domain.cache.CacheManagerRepository
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.Session
import com.selvoro.globovendassdk.domain.usecases.ManageTokenUseCase

import java.util.UUID

import kotlinx.coroutines.runBlocking

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

import org.koin.core.KoinComponent
import org.koin.core.get

internal class SalesHeaderInterceptor : Interceptor, KoinComponent {

    /**
     * Resolved from Koin on first use, not at construction; NONE mode uses no locking, so
     * concurrent first accesses may each resolve the dependency.
     */
    private val cacheManagerRepository: CacheManagerRepository by lazy(mode = LazyThreadSafetyMode.NONE) { get() }
    private val manageTokenUseCase: ManageTokenUseCase by lazy(mode = LazyThreadSafetyMode.NONE) { get() }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Declared as vars outside runBlocking so the lambda can assign them and the header
        // builder can read them after it returns.
        var authenticatorUser: AuthenticatedUser? = null
        var accessToken: String? = null
        var glbid = ""
        var instanceId: String? = null
        var session: Session? = null
        // Loads the cached user, tokens and session before the headers are built
        runBlocking {
            authenticatorUser = cacheManagerRepository.getAuthenticatedUser()
            accessToken = manageTokenUseCase.getAccessToken()
            glbid = manageTokenUseCase.getGlbId()
            instanceId = cacheManagerRepository.getInstanceId()
            session = cacheManagerRepository.getSession()
        }

        // addHeader appends rather than replaces, so a header already on the original request is
        // sent twice. Every header is always present, with an empty value when its source is null,
        // and the tracing id is a new random UUID on each request.
        return chain.proceed(
            request
                .newBuilder()
                .addHeader("path", request.url.encodedPath)
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
                .addHeader(X_SALES_CHANNEL, "GOOGLE")
                .addHeader(X_SALES_VERSION, "12.20.0")
                .addHeader(X_SOURCE_IDENTITY, "mobile")
                .addHeader(X_TRACING_ID, UUID.randomUUID().toString())
                .addHeader(X_GLB_ID, authenticatorUser?.glbId.orEmpty())
                .addHeader(X_ACCESS_TOKEN, accessToken.orEmpty())
                .addHeader(X_GLOBO_ID, authenticatorUser?.obdeRix.orEmpty())
                .addHeader(X_SALES_TX_ID, session?.salesFlowTrackingId.orEmpty())
                .addHeader(X_APP_VERSION, GloboVendingSdk.appInformation?.version.orEmpty())
                .addHeader(X_APP_NAME_VERSION, GloboVendingSdk.appInformation?.nameVersion.orEmpty())
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build(),
        )
    }
}
