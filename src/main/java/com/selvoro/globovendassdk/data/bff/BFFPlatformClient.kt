/*
 * Builds the Retrofit client for the BFF at baseUrl, with HttpHeaderInterceptor, a 30-second read
 * timeout and lenient Gson parsing, plus a converter that turns a response body into a
 * ScreenMessage. The init block calls initialize at construction, so converter is set before any
 * other member is used. Reading service for the first time calls initialize again, which replaces
 * retrofit and converter with new instances.
 */
package com.selvoro.globovendassdk.data.bff

import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import debug.DebugMode

class BFFPlatformClient(
    private val baseUrl: String
){
    private var retrofit: Retrofit? = null
    /**
     * Nullable only because initialize assigns it; after construction it holds the ScreenMessage
     * body converter.
     */
    var converter: Converter<ResponseBody, ScreenMessage>? = null

    // Builds the client and the error body converter right away
    init {
        initialize()
    }

    val service: BFFServiceApi by lazy {
        initialize().create(BFFServiceApi::class.java)
    }

    private fun clientFactory(): OkHttpClient{
        val client = OkHttpClient.Builder()
            .addInterceptor(HttpHeaderInterceptor())
            .readTimeout(30, TimeUnit.SECONDS)

        // BODY logs full request and response bodies, so it is added only when
        // DebugMode.isEnabled.
        return if(DebugMode.isEnabled)
            client.addInterceptor(
                HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
            ).build()
        else client.build()
    }

    private fun initialize(): Retrofit {
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(clientFactory())
            .addConverterFactory(converterFactory())
            .build()

        // Asks the built Retrofit for its converter, which comes from the Gson factory added
        // above.
        converter = retrofit!!.responseBodyConverter(
            ScreenMessage::class.java,
            ScreenMessage::class.java.annotations
        )

        return retrofit!!
    }

    /**
     * Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names.
     */
    private fun converterFactory(): GsonConverterFactory = GsonConverterFactory.create(
        GsonBuilder().setLenient().create()
    )
}
