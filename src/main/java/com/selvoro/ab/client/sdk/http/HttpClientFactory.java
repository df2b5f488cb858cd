package com.selvoro.ab.client.sdk.http;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.engine.e_2;

import kotlin.jvm.functions.Function1;

/**
 * Creates a new {@link HttpClient} with the SDK's client configuration applied.
 */
public final class HttpClientFactory {

    /**
     * Every call builds a new engine and a new client. Nothing is cached or shared between
     * callers.
     */
    public static HttpClient createHttpClient() {
        HttpClientEngine engine = e_2.a();
        Function1 configure = KtorHttpClientKt$httpClient$1.INSTANCE;
        Object clientStatic = HttpClient.l;
        HttpClientConfig config = new HttpClientConfig<>();
        // The configuration must be filled in before the client is built from it.
        configure.invoke(config);
        return new HttpClient(engine, config);
    }
}
