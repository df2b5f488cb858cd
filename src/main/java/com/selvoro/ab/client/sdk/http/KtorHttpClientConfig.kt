package com.selvoro.ab.client.sdk.http

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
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
        // ALL logs headers and bodies of every request.
        level = LogLevel.ALL
    }
    install(DefaultRequest) {
        url {
            // Requests use HTTPS unless their URL sets a protocol.
            protocol = URLProtocol.HTTPS
        }
        header(HttpHeaders.ContentType, ContentType.Application.Json)
    }

    expectSuccess = true
}
