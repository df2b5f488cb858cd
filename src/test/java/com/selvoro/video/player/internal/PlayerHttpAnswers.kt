package com.selvoro.video.player.internal

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * The player's HTTP client in the tests: a URL that starts with a key of answers gets its status and body, any
 * other 404. SettingsLoader keeps the first client it is given for the whole sandbox, so each test whose player
 * fetches its settings registers this one, whatever the order the test classes run in.
 */
internal object PlayerHttpAnswers {
    val answers = mutableMapOf<String, Pair<Int, String>>()

    private val answering = Interceptor { chain ->
        val url = chain.request().url.toString()
        val (code, body) = answers.entries.firstOrNull { url.startsWith(it.key) }?.value ?: (404 to "{}")
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }

    private val client = HttpClient(OkHttpClient.Builder().addInterceptor(answering).build())

    fun register() {
        DependencyRegistry.dependencies[HttpClient::class] = { client }
    }
}
