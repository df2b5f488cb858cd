/*
 * Declares the ad lookup contract, which returns null when no usable banner or interstitial config
 * exists. It also declares a Koin component that wires up the implementation. Each
 * createRepository call builds a new service and KUID provider and takes the market status
 * repository from its shared instance.
 */
package com.selvoro.cartolafc.advertisement.repository

import android.content.Context
import com.selvoro.cartolafc.advertisement.repository.service.AdvertisementService
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.welredor.WelredorSDK
import kuid.KuidProvider
import org.koin.core.KoinComponent

interface AdvertisementRepository {
    suspend fun getAdConfig(key: String): AdvertisementConfig?
    suspend fun getInterstitial(): InterstitialConfig?

    class AdvertisementRepositoryProvider: KoinComponent {
        lateinit var context: Context
        lateinit var auth: Auth
        private val welredorSDK: WelredorSDK = WelredorSDK

        // Assign both context and auth before this call, because reading an unset lateinit
        // property throws UninitializedPropertyAccessException.
        fun createRepository(): AdvertisementRepositoryImpl {

            val service = AdvertisementService.make()
            val kuidProvider = KuidProvider.Factory().create(context)
            val marketStatusRepository = MarketStatusRepository.getInstance()

            return AdvertisementRepositoryImpl(
                service,
                auth,
                kuidProvider,
                marketStatusRepository,
                welredorSDK
            )
        }
    }

}
