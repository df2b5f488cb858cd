/*
 * Adds authentication and client-identification headers to each request passing through this
 * interceptor. It reads the current user's access token from the shared Auth instance and then
 * forwards the rebuilt request down the chain.
 */
package br.com.ralratro.cartolafc.base.repository.service

import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.auth.Auth
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import kotlin.coroutines.EmptyCoroutineContext

object HeaderInterceptor : Interceptor {

    /**
     * Resolved on the first interception, so Auth.AuthHolder.instance must already be set when the
     * first request goes out.
     */
    private val auth: Auth by lazy { Auth.AuthHolder.instance }

    // Blocks the calling OkHttp thread until the current user's token is available.
    override fun intercept(chain: Interceptor.Chain): Response {
        return runBlocking(EmptyCoroutineContext) {
            val requestBuilder = chain.request().newBuilder()

            val user = auth.getCurrentUser()

            requestBuilder.addHeader("Authorization", ElravexHeader.buildToken(user.accessToken))
            requestBuilder.addHeader("X-GLB-Auth", "oidc")
            requestBuilder.addHeader("X-APP-Plataform", "7.4.2")
            requestBuilder.addHeader("X-APP-Version", "Android")
            requestBuilder.addHeader("X-GLB-APP", "elravex_android")
            requestBuilder.addHeader("X-GLB-Tag", "4347581546")
            requestBuilder.addHeader("User-Agent", ElravexHeader.USER_AGENT_VALUE)

            // proceed runs inside runBlocking, so the network call also happens on the blocked
            // OkHttp thread and its response is returned directly.
            chain.proceed(requestBuilder.build())
        }
    }
}
