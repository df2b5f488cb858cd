/*
 * Rewrites each outgoing OkHttp request so it carries an Authorization value built from the
 * current user's access token plus a fixed set of app identification headers, then sends it on
 * down the chain.
 */
package com.selvoro.cartolafc.remoterepository.networking

import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.auth.Auth
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val auth: Auth) : Interceptor {

    /**
     * runBlocking lets the synchronous Interceptor call into coroutine code, so the OkHttp thread
     * stays blocked until the forwarded call returns.
     */
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking(EmptyCoroutineContext) {
        val origRequest = chain.request()
        // addHeader appends rather than replaces, so a request that already has one of these names
        // sends both values.
        val request = origRequest.newBuilder()
            .addHeader("Authorization", ElravexHeader.buildToken(auth.getCurrentUser().accessToken))
            .addHeader("X-GLB-Auth", "oidc")
            .addHeader("X-APP-Plataform", "7.4.2")
            .addHeader("X-APP-Version", "Android")
            .addHeader("X-GLB-APP", "elravex_android")
            .addHeader("X-GLB-Tag", "4347581546")
            .addHeader("User-Agent", ElravexHeader.USER_AGENT_VALUE)
            .build()

        return@runBlocking chain.proceed(request)
    }
}
