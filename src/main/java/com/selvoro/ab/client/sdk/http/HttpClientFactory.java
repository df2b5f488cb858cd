package com.selvoro.ab.client.sdk.http;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientJvmKt;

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
        Function1 configure = KtorHttpClientConfigKt.getKtorHttpClientConfig();
        // The engine is the one ktor finds on the class path; the configuration is applied to
        // the new client.
        return HttpClientJvmKt.HttpClient(configure);
    }
}
