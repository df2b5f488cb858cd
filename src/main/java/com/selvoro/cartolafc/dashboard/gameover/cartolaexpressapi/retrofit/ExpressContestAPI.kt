/*
 * Lazily builds the parts of a Retrofit client: the base URL, a Gson converter, a logging
 * interceptor and an OkHttp client. Each is a Kotlin Lazy, so callers read .value, and the first
 * read builds it once.
 */
package com.selvoro.cartolafc.dashboard.gameover.cartolaexpressapi.retrofit

import com.selvoro.cartolafc.api.retrofit.LoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

object ExpressContestAPI {
    private const val TIMEOUT_MILLISECONDS = 30000L

    val baseURL = lazy {
        "https://api.elravex.express.selvoro.com/"
    }

    val converter = lazy {
        GsonConverterFactory.create()
    }

    val loggingInterceptor = lazy {
        LoggingInterceptor.getHttpLoggingInterceptor()
    }

    /**
     * Reading this first also builds loggingInterceptor; every call gets 30-second connect, read
     * and write timeouts and no response cache.
     */
    val httpClient = lazy {
        OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor.value)
            .connectTimeout(TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
            .readTimeout(TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
            .writeTimeout(TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
            .cache(null)
            .build()
    }
}
