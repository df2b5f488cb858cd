/*
 * Retrofit interface whose suspend GET parses the banner JSON at a relative path into
 * LGPDResponse.
 */
package com.selvoro.nativesdk.data.remote

import com.selvoro.nativesdk.data.entity.LGPDResponse
import retrofit2.http.GET

interface ApiClient {
    @GET("v1/AUTH_ACCOUNT_ID_PLACEHOLDER/native/lgpd/lgpd-banner-data.json")
    suspend fun callLgpd(): LGPDResponse
}
