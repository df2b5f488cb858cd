/*
 * Builds the Retrofit stack for the sales service at a given base URL. The stack is an OkHttp
 * client with the header interceptor, a 30 second read timeout and, in debug mode, body logging. A
 * lenient Gson converter parses the bodies. It exposes the service interface and a converter that
 * parses a response body into ScreenMessageDTO. A Retrofit and converter are built at
 * construction. The first access to salesService builds a fresh Retrofit and client, creates the
 * service from it and replaces both fields with ones from that instance.
 */
package com.selvoro.globovendassdk.core.data.bff

import com.selvoro.globovendassdk.core.data.error.ScreenMessageDTO
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import debug.DebugMode

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class SalesPlatformClient(private val url: String) {
    private var salesRetrofit: Retrofit = Retrofit.Builder()
        .baseUrl(url)
        .client(clientFactory())
        .addConverterFactory(converterFactory())
        .build()

    /**
     * Asks Retrofit for the converter that turns a raw ResponseBody into a ScreenMessageDTO, which
     * here comes from the Gson factory.
     */
    var salesConverter: Converter<ResponseBody, ScreenMessageDTO> =
        salesRetrofit.responseBodyConverter(
            ScreenMessageDTO::class.java,
            ScreenMessageDTO::class.java.annotations
        )

    // Service

    val salesService: SalesServiceApi by lazy {
        getSalesRetrofitInitialized().create(SalesServiceApi::class.java)
    }

    // Utils

    private fun getSalesRetrofitInitialized() = Retrofit.Builder()
        .baseUrl(url)
        .client(clientFactory())
        .addConverterFactory(converterFactory())
        .build().also { retrofit ->
            salesRetrofit = retrofit
            salesConverter = retrofit.responseBodyConverter(
                ScreenMessageDTO::class.java, ScreenMessageDTO::class.java.annotations
            )
        }

    /**
     * Each call creates a new OkHttpClient and a new SalesHeaderInterceptor.
     */
    private fun clientFactory(): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
            .addInterceptor(SalesHeaderInterceptor())
            .readTimeout(timeout = 30, unit = TimeUnit.SECONDS)

        // The logger is added after the header interceptor, so logged requests include those
        // headers, with the access token and glb id values redacted.
        return if (DebugMode.isEnabled) {
            okHttpClientBuilder
                .addInterceptor(
                    HttpLoggingInterceptor().apply {
                        redactHeader(HeaderConstants.X_ACCESS_TOKEN)
                        redactHeader(HeaderConstants.X_GLB_ID)
                    }.setLevel(HttpLoggingInterceptor.Level.BODY)
                )
                .build()
        } else {
            okHttpClientBuilder
                .build()
        }
    }

    private fun converterFactory(): GsonConverterFactory {
        // setLenient lets Gson accept JSON that strict parsing would reject.
        val gson: Gson = GsonBuilder()
            .setLenient()
            .create()
        return GsonConverterFactory.create(gson)
    }
}
