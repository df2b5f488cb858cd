/*
 * Adds cookies from the process-wide default CookieHandler to each OkHttp request. intercept turns
 * the request URL into a URI, and getCookies asks the handler for that URI's headers, keeping only
 * the Cookie and Cookie2 keys. addCookieHeaders then appends each value as its own header on a
 * rebuilt request.
 */
package com.selvoro.video.player.internal

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.CookieHandler
import java.net.URI

internal class CookieInterceptor : Interceptor {

    private fun addCookieHeaders(requestBuilder: Request.Builder, key: String, cookieList: List<String>) {
        for (cookie in cookieList) {
            requestBuilder.addHeader(key, cookie)
        }
    }

    private fun isCookieHeader(key: String) = "Cookie".equals(key, true) || "Cookie2".equals(key, true)

    private fun getCookies(uri: URI): Map<String, List<String>> {
        // If no default handler is installed, the request goes out without added headers.
        val cookieHandler = CookieHandler.getDefault() ?: return mapOf()

        return try {
            // An empty map of request headers is passed. An IOException yields no cookies instead
            // of failing the call.
            cookieHandler.get(uri, mapOf()).filterKeys(::isCookieHeader)
        } catch (e: IOException) {
            mapOf()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val actualRequest = chain.request()
        val requestUri = actualRequest.url.toUri()
        val cookies = getCookies(requestUri)

        val requestBuilder = actualRequest.newBuilder()

        for ((key, value) in cookies) {
            addCookieHeaders(requestBuilder, key, value)
        }

        return chain.proceed(requestBuilder.build())
    }
}
