/*
 * Holds the recommendation service's base URL, Gson converter, logging interceptor and
 * OkHttpClient. Each one is built only on first access, and building httpClient also builds
 * loggingInterceptor.
 */
package com.selvoro.cartolafc.leaguerecommendation.repository.service.api

import com.selvoro.cartolafc.api.retrofit.LoggingInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object LeagueRecommendationAPI {
    val baseURL: String by lazy {
        "https://recommendations.example/"
    }

    val converter: GsonConverterFactory by lazy {
        GsonConverterFactory.create()
    }

    val loggingInterceptor: HttpLoggingInterceptor by lazy {
        LoggingInterceptor.getHttpLoggingInterceptor()
    }

    /**
     * Each timeout is 30000 ms, which is 30 seconds for connect, read and write separately.
     */
    val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .connectTimeout(30000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .writeTimeout(30000L, TimeUnit.MILLISECONDS)
            .build()
    }
}
