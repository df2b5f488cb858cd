/*
 * Adds a fixed set of SDK headers to every request passing through the OkHttp chain, then sends it
 * on. The user, device id, tokens and session are read from the injected cache and token use case.
 * That read happens synchronously on the calling thread before the request is rebuilt. The rebuilt
 * request also skips the HTTP cache.
 */
package com.selvoro.globovendassdk.data.bff

import com.selvoro.globovendassdk.core.domain.cache.CacheManagerRepository
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.Session
import com.selvoro.globovendassdk.domain.usecases.ManageTokenUseCase
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import com.selvoro.globovendassdk.infrastructure.KoinInstance
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.inject

class HttpHeaderInterceptor: Interceptor, KoinComponent {

    private val cacheManagerRepository : CacheManagerRepository by inject()
    private val manageTokenUseCase: ManageTokenUseCase by inject()

    /** The cache and the token come from the SDK's own container (KoinInstance), where its modules are. */
    override fun getKoin(): Koin = KoinInstance.koin()

    override fun intercept( chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        // These are vars because they are assigned inside the runBlocking lambda, and each stays
        // null if its source returns none.
        var authenticatorUser: AuthenticatedUser? = null
        var instanceId: String? = null
        var accessToken: String? = null
        var glbid: String = ""
        var session: Session? = null
        
        // Loads the cached user, device id, tokens and session before the headers are built.
        runBlocking {
            authenticatorUser = cacheManagerRepository.getAuthenticatedUser()
            instanceId = cacheManagerRepository.getInstanceId()
            accessToken = manageTokenUseCase.getAccessToken()
            glbid = manageTokenUseCase.getGlbId()
            session = cacheManagerRepository.getSession()
        }

        // Missing values become empty strings, so each header is always sent. Because addHeader
        // appends, a header already on the request stays alongside the new one.
        val requestUrl = originalRequest.newBuilder()
            .addHeader("path", originalRequest.url.encodedPath)
            .addHeader("Content-Type","application/json")
            .addHeader("Accept","application/json")
            .addHeader("X-Sdk-Platform","android")
            .addHeader("X-Sdk-Version","12.20.0")
            .addHeader("X-Source-Identity", session?.sourceIdentity ?: "")
            .addHeader("X-Tracing-Id", UUID.randomUUID().toString())
            .addHeader("X-Device-Token", instanceId ?: "")
            .addHeader("X-Glb-Id", authenticatorUser?.glbId ?: "")
            .addHeader("X-Access-Token", accessToken ?: "")
            .addHeader("X-Globo-Id", authenticatorUser?.obdeRix ?: "")
            .addHeader("X-Sales-Tx-Id", session?.salesFlowTrackingId ?: "")
            .addHeader("X-Sales-platform-active", session?.salesPlatformActive ?: "")
            .cacheControl(CacheControl.FORCE_NETWORK)
            .build()

        return chain.proceed(requestUrl)
    }

}
