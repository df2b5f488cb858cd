package com.selvoro.video.player.internal

import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The player's HTTP calls, on the IO threads. An unknown host is thrown as it is, so callers can
 * tell being offline apart; any other transport failure becomes HttpException. A response of any
 * status is returned with its body read.
 */
internal class HttpClient(private val client: OkHttpClient = OkHttpClient()) {

    suspend fun get(url: String, headers: Map<String, String> = emptyMap()): HttpResponse =
        execute(Request.Builder().url(url).addHeaders(headers).build())

    suspend fun post(url: String, body: String = "", headers: Map<String, String> = emptyMap()): HttpResponse =
        execute(Request.Builder().url(url).addHeaders(headers).postJson(body).build())

    private suspend fun execute(request: Request): HttpResponse = withContext(Dispatchers.IO) {
        try {
            client.newCall(request).execute().use { HttpResponse(it, it.body?.string().orEmpty()) }
        } catch (e: UnknownHostException) {
            throw e
        } catch (e: IOException) {
            throw HttpException(e.message, e)
        }
    }
}

internal class HttpResponse(val rawResponse: Response, val body: String) {
    val isSuccessful: Boolean
        get() = rawResponse.isSuccessful
}

internal class HttpException(message: String?, cause: Throwable?) : IOException(message, cause)
