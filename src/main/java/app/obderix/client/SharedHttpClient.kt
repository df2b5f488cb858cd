package app.obderix.client

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/**
 * The one OkHttp client the sign-in SDK's calls share. With the system property
 * `elravex.signin.url` set, every call goes to that address (the sign-in stand-in) instead of the
 * service's host, keeping its path and query.
 */
object SharedHttpClient {
    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request()
            val standIn = System.getProperty("elravex.signin.url")?.toHttpUrl()
            chain.proceed(
                if (standIn == null) request
                else request.newBuilder().url(
                    request.url.newBuilder().scheme(standIn.scheme).host(standIn.host).port(standIn.port).build()
                ).build()
            )
        }
        .build()
}
