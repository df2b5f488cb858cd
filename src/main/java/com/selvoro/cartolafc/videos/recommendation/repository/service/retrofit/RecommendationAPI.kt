/*
 * Builds Retrofit service instances for three recommendation APIs that share one lazily built
 * OkHttp client, Gson converter and base URL. For the HTTP cache to be used, init must run with a
 * cache directory before the first service is requested. The client is built once, on first
 * access, so calling init later does not add a cache.
 */
package com.selvoro.cartolafc.videos.recommendation.repository.service.retrofit

import com.selvoro.cartolafc.api.retrofit.LoggingInterceptor
import com.selvoro.cartolafc.videos.recommendation.repository.service.api.globoab.minelia.RecommendationMineLiaServiceAPI
import com.selvoro.cartolafc.videos.recommendation.repository.service.api.globoab.roundtips.RecommendationRoundTipsServiceAPI
import com.selvoro.cartolafc.videos.recommendation.repository.service.api.highlight.RecommendationHighlightServiceAPI
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.core.context.KoinContextHandler
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object RecommendationAPI {
    /**
     * 30000 ms, that is 30 seconds, used for the connect, read and write timeouts.
     */
    private const val TIMEOUT = 30000L
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes of disk cache.
     */
    private const val CACHE_SIZE = 10L * 1024L * 1024L

    private const val MOBILE = "https://recommendations.example/"

    private const val PRODUCTION = "https://recommendations.example/"

    // The Koin property "API_SERVER", when set, takes the place of the production address, as in ElravexAPI.
    private fun createBaseURL() = KoinContextHandler.getOrNull()?.getProperty("API_SERVER", PRODUCTION) ?: PRODUCTION

    private lateinit var cacheDirectory: File

    /**
     * Resolved once, when the first service is created, so later changes to the Koin property are
     * not picked up. If Koin has not started, getOrNull gives null and the production address is
     * used.
     */
    private val baseURL: String by lazy { createBaseURL() }
    private val converter: GsonConverterFactory by lazy { GsonConverterFactory.create() }
    private val loggingInterceptor by lazy { LoggingInterceptor.getHttpLoggingInterceptor() }

    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor).connectTimeout(
                TIMEOUT,
                TimeUnit.MILLISECONDS
            ).readTimeout(
                TIMEOUT,
                TimeUnit.MILLISECONDS
            )
            .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
            .cache(createCache())
            .build()
    }

    /**
     * Computed getter rather than a stored value: each read runs make, building a new Retrofit
     * instance and service proxy.
     */
    val recommendationRoundTipsServiceAPI: RecommendationRoundTipsServiceAPI
        get() = make()
    val recommendationMineLiaServiceAPI: RecommendationMineLiaServiceAPI
        get() = make()
    val recommendationHighlightServiceAPI: RecommendationHighlightServiceAPI
        get() = make()

    /**
     * Gives null when init was never called, so the client then runs without a cache.
     */
    private fun createCache(): Cache? =
        if (RecommendationAPI::cacheDirectory.isInitialized) Cache(
            File(
                cacheDirectory,
                "recomendation-api-cache"
            ), CACHE_SIZE
        ) else {
            null
        }

    /**
     * The reified type lets T::class.java resolve at the call site, so each property's declared
     * type chooses which service interface Retrofit implements.
     */
    private inline fun <reified T> make(): T =
        Retrofit.Builder().baseUrl(baseURL).addConverterFactory(converter).client(
            httpClient
        ).build().create(T::class.java) as T

    /**
     * Only stores the directory. The directory is read when the client is first built, not here.
     */
    fun init(cacheDirectory: File) {
        RecommendationAPI.cacheDirectory = cacheDirectory
    }
}
