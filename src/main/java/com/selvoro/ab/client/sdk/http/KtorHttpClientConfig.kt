package com.selvoro.ab.client.sdk.http

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.encodedPath
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * expectSuccess below makes any non-2xx response throw instead of returning normally.
 */
internal val KtorHttpClientConfig: HttpClientConfig<*>.() -> Unit = {
    val json = Json {
        // Unknown fields are skipped, and invalid values such as null for a non-nullable field
        // fall back to the property default.
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
    }

    install(ContentNegotiation) {
        json(json)
    }

    install(Logging) {
        logger = ConsoleLogger()
        // NONE keeps headers and bodies of requests out of the log.
        level = LogLevel.NONE
    }
    install(DefaultRequest) {
        url {
            // Requests use HTTPS unless their URL sets a protocol.
            protocol = URLProtocol.HTTPS
        }
        header(HttpHeaders.ContentType, ContentType.Application.Json)
    }

    // With the system property elravex.ab.url set (a stand-in on this machine), every request goes to
    // that address instead of the SDK's hosts: its protocol, host and port, its path before the request's.
    System.getProperty(STAND_IN_URL)?.let { standIn ->
        val base = Url(standIn)
        install(createClientPlugin("StandIn") {
            onRequest { request, _ ->
                request.url.protocol = base.protocol
                request.url.host = base.host
                request.url.port = base.port
                request.url.encodedPath = base.encodedPath.trimEnd('/') + "/" + request.url.encodedPath.trimStart('/')
            }
        })
    }

    expectSuccess = true
}

/** The setting that points the SDK at a stand-in: a base address such as http://127.0.0.1:8080/ab. */
const val STAND_IN_URL = "elravex.ab.url"
