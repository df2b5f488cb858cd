/*
 * Adds fixed app-identification headers to every outgoing OkHttp request before passing it down
 * the chain.
 */
package com.selvoro.cartolafc.retrofit

import okhttp3.Interceptor
import okhttp3.Response

internal object HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names ends up with two values.
        val reqBuilder = chain.request().newBuilder()
        val newReq = reqBuilder
            .addHeader("X-APP-Plataform", "1.0")
            .addHeader("X-APP-Version", "Android")
            .addHeader("X-GLB-APP","elravex_android")
            .addHeader("X-GLB-Tag", "20200116000028")
            .build()

        return chain.proceed(newReq)
    }
}
