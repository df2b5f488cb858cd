@file:JvmName("RetrofitModule")

package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.GloboVendingSdk
import com.selvoro.globovendassdk.data.bff.BFFPlatformClient
import com.selvoro.globovendassdk.data.bff.BFFServiceApi
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import okhttp3.ResponseBody
import com.selvoro.globovendassdk.data.remote.service.PlatformClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Converter

/**
 * override = true lets these definitions replace earlier ones for the same types.
 */
val retrofitModule = module(override = true) {

    // bffBaseUrl (or, where set, the setting elravex.sales.url) is read once, on first resolution;
    // later changes never reach this service.
    single<BFFServiceApi> {
        BFFPlatformClient(System.getProperty(PlatformClient.SALES_URL) ?: GloboVendingSdk.bffBaseUrl).service
    }

    // Each injection builds a new client from the current bffBaseUrl. Named by its type: the newer
    // flow's converter (to ScreenMessageDTO) is a Converter too, which Koin keys by class alone.
    factory<Converter<ResponseBody, ScreenMessage>>(named<ScreenMessage>()) {
        BFFPlatformClient(System.getProperty(PlatformClient.SALES_URL) ?: GloboVendingSdk.bffBaseUrl).converter!!
    }
}
