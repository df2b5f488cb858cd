/*
 * OkHttp Request.Builder helpers that add query parameters, JSON or form bodies, headers, cookies
 * and a user agent. Each one returns the builder so calls can be chained.
 */
package com.selvoro.video.player.internal

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal fun Request.Builder.setUrlWithParams(
    url: String,
    params: Map<String, String>
): Request.Builder {
    // Parameters are encoded and appended after any query the URL already has, so a URL holding
    // a=1 plus b to "x y" ends with a=1&b=x%20y. toHttpUrl throws on an unparsable URL.
    val httpUrl = url.toHttpUrl().newBuilder().apply {
        for ((k, v) in params) {
            addQueryParameter(k, v)
        }
    }.build()
    return url(httpUrl)
}

private val JSON_MEDIA_TYPE: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()

internal fun Request.Builder.postJson(json: String): Request.Builder {
    return post(json.toRequestBody(JSON_MEDIA_TYPE))
}

internal fun Request.Builder.postForm(params: Map<String, String>): Request.Builder {
    val formBodyBuilder = FormBody.Builder()
    for ((key, value) in params) {
        formBodyBuilder.add(key, value)
    }
    return post(formBodyBuilder.build())
}

internal fun Request.Builder.addHeaders(headers: Map<String, String>): Request.Builder {
    for ((key, value) in headers) {
        // addHeader keeps earlier values under the same name, so these helpers add headers and
        // never replace them.
        addHeader(key, value)
    }
    return this
}

internal fun Request.Builder.addCookies(cookies: Map<String, String>): Request.Builder {
    if (cookies.isNotEmpty()) {
        for ((key, value) in cookies) {
            // Each cookie becomes its own Cookie header of the form key=value, with no encoding.
            addHeader("Cookie", "$key=$value")
        }
    }
    return this
}

internal fun Request.Builder.setUserAgent(userAgent: String): Request.Builder {
    addHeader("User-agent", userAgent)
    return this
}
