/*
 * OkHttp interceptor that adds fixed app, tag, auth-type and user-agent headers to each request
 * before sending it on.
 */
package com.selvoro.cartolafc.api.retrofit

import okhttp3.Interceptor
import okhttp3.Response

object HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so a header already on the request is sent twice.
        val newRequest = chain.request().newBuilder()
            .addHeader(ElravexHeader.X_APP_PLATFORM, "7.4.2")
            .addHeader(ElravexHeader.X_APP_VERSION, ElravexHeader.PLATFORM)
            .addHeader(ElravexHeader.X_GLB_APP, ElravexHeader.GLB_APP)
            .addHeader(ElravexHeader.X_GLB_TAG, ElravexHeader.TAG_VALUE)
            .addHeader(ElravexHeader.X_GLB_AUTH, ElravexHeader.AUTH_TYPE)
            .addHeader(ElravexHeader.USER_AGENT, ElravexHeader.USER_AGENT_VALUE)
            .build()
        // Only the rebuilt request goes down the chain.
        return chain.proceed(newRequest)
    }

}
