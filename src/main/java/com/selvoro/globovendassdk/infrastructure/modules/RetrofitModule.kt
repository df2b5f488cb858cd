@file:JvmName("RetrofitModule")

package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.GloboVendingSdk
import com.selvoro.globovendassdk.data.bff.BFFPlatformClient
import com.selvoro.globovendassdk.data.bff.BFFServiceApi
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import okhttp3.ResponseBody
import org.koin.dsl.module
import retrofit2.Converter

/**
 * override = true lets these definitions replace earlier ones for the same types.
 */
val retrofitModule = module(override = true) {

    // bffBaseUrl is read once, on first resolution; later changes never reach this service.
    single<BFFServiceApi> {
        BFFPlatformClient(GloboVendingSdk.bffBaseUrl).service
    }

    // Each injection builds a new client from the current bffBaseUrl.
    factory<Converter<ResponseBody, ScreenMessage>> {
        BFFPlatformClient(GloboVendingSdk.bffBaseUrl).converter!!
    }
}
