/*
 * Builds the Retrofit stack for the sales API. It takes the base URL from a system property or,
 * failing that, from the given Environment, and wires an OkHttp client that adds headers and
 * optional body logging. It then exposes a service and two Gson body converters. Construction
 * builds one Retrofit, and the first read of salesService builds a second, replacing salesRetrofit
 * and both converter fields. Converter instances read before that point therefore belong to the
 * first build.
 */
package com.selvoro.globovendassdk.data.remote.service

import com.selvoro.globovendassdk.Environment
import com.selvoro.globovendassdk.data.remote.model.InAppMessageDTO
import com.selvoro.globovendassdk.data.remote.model.ScreenMessageDTO
import com.selvoro.globovendassdk.domain.cache.repositories.LocalRepository
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal class PlatformClient(
    private val logs: Boolean = false,
    private val environment: Environment,
    private val localRepository: LocalRepository
) {
    /**
     * Reassigned by getSalesRetrofitInitialized, so it always holds whichever build ran last.
     */
    private var salesRetrofit: Retrofit

    /**
     * Turns a raw response body into a ScreenMessageDTO using the lenient Gson of the current
     * Retrofit build.
     */
    var salesConverter: Converter<ResponseBody, ScreenMessageDTO>
    var converter: Converter<ResponseBody, InAppMessageDTO>

    /**
     * lazy defers the second Retrofit build until first access, and the default synchronized lazy
     * runs it once even if several threads read it together.
     */
    val salesService: ServiceApi by lazy {
        getSalesRetrofitInitialized().create(ServiceApi::class.java)
    }

    init {
        val urlUat1 = "https://iap-bff-uat1.sales.qa.example"
        val urlStg = "https://iap-bff-stg1.sales.qa.example"
        val urlQa1 = "https://iap-bff-qa1.sales.qa.example"
        val urlDev1 = "https://iap-bff-dev1.sales.qa.example"
        val urlMock = "http://vendas-mock-dev.gcloud.dev.example"
        val urlProd = "https://iap-bff.sales.example"
        // STG1 and STG share one base URL. The when has no else branch, so a new Environment value
        // must be mapped before this compiles.
        // The setting elravex.sales.url (a stand-in on this machine) takes the place of them all.
        val url = System.getProperty(SALES_URL) ?: when (environment) {
            Environment.MOCK -> urlMock
            Environment.DEV1 -> urlDev1
            Environment.QA1 -> urlQa1
            Environment.UAT1 -> urlUat1
            Environment.STG1, Environment.STG -> urlStg
            Environment.PROD -> urlProd
        }

        salesRetrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(clientFactory())
            .addConverterFactory(converterFactory())
            .build()

        // Passing the DTO class's own annotations lets Retrofit choose a converter factory as it
        // would for a method return type; only the Gson factory is registered here.
        salesConverter = salesRetrofit.responseBodyConverter(
            ScreenMessageDTO::class.java,
            ScreenMessageDTO::class.java.annotations
        )
        converter = salesRetrofit.responseBodyConverter(
            InAppMessageDTO::class.java,
            InAppMessageDTO::class.java.annotations
        )
    }

    /**
     * HeaderInterceptor is added first, so the logging interceptor, when enabled, logs requests
     * that already carry the added headers. Only the read timeout is set, to 30 seconds; the
     * connect and write timeouts keep OkHttp's defaults.
     */
    private fun clientFactory(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(HeaderInterceptor(localRepository))
        .readTimeout(30, TimeUnit.SECONDS)
        .apply {
            if (logs) {
                addInterceptor(
                    HttpLoggingInterceptor()
                        .setLevel(HttpLoggingInterceptor.Level.BODY)
                )
            }
        }.build()

    /**
     * Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names or
     * single-quoted strings.
     */
    private fun converterFactory(): GsonConverterFactory = GsonConverterFactory
        .create(
            GsonBuilder()
                .setLenient()
                .create()
        )


    /**
     * Repeats the URL choice and Retrofit build from init with a fresh OkHttp client and its own
     * HeaderInterceptor. It then overwrites salesRetrofit and both converters before returning the
     * new Retrofit.
     */
    private fun getSalesRetrofitInitialized(): Retrofit {
        val urlUat1 = "https://iap-bff-uat1.sales.qa.example"
        val urlStg = "https://iap-bff-stg1.sales.qa.example"
        val urlQa1 = "https://iap-bff-qa1.sales.qa.example"
        val urlDev1 = "https://iap-bff-dev1.sales.qa.example"
        val urlMock = "http://vendas-mock-dev.gcloud.dev.example"
        val urlProd = "https://iap-bff.sales.example"

        val baseUrl = System.getProperty(SALES_URL) ?: when (environment) {
            Environment.MOCK -> urlMock
            Environment.DEV1 -> urlDev1
            Environment.QA1 -> urlQa1
            Environment.UAT1 -> urlUat1
            Environment.STG1, Environment.STG -> urlStg
            Environment.PROD -> urlProd
        }

        salesRetrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(clientFactory())
            .addConverterFactory(converterFactory())
            .build()

        salesConverter = salesRetrofit.responseBodyConverter(
            ScreenMessageDTO::class.java,
            ScreenMessageDTO::class.java.annotations
        )
        converter = salesRetrofit.responseBodyConverter(
            InAppMessageDTO::class.java,
            InAppMessageDTO::class.java.annotations
        )
        return salesRetrofit
    }

    companion object {
        /** The setting that points the sales API at another address (a stand-in on this machine). */
        const val SALES_URL = "elravex.sales.url"
    }
}
