/*
 * Adds an Authorization header carrying the given token after a "JWT" prefix to every outgoing
 * request, then hands the rebuilt request to the chain.
 */
package com.selvoro.nativesdk.myfavorites.core.di

import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(private val token: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()
            .addHeader("Authorization", "JWT $token")
            .build()
        return chain.proceed(newRequest)
    }
}
