/*
 * Declares the Koin bindings for the interstitial feature: date source, expiration repository and
 * policy, advertising-ID repository and targeting builder. Every binding is a factory, so each
 * injection builds a new object, and dependencies are resolved by type through get().
 */
package com.selvoro.cartolafc.advertisement.interstitial

import com.selvoro.cartolafc.advertisement.InterstitialExpiration
import com.selvoro.cartolafc.advertisement.InterstitialExpirationImpl
import com.selvoro.cartolafc.advertisement.repository.InterstitialExpirationRepository
import com.selvoro.cartolafc.advertisement.repository.InterstitialExpirationRepositoryImpl
import com.selvoro.core.DatePicker.DatePicker

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

internal val modules = module {

    factory { DatePicker.make() }

    factory<InterstitialExpirationRepository> {
        InterstitialExpirationRepositoryImpl(get())
    }

    factory<InterstitialExpiration> {
        // The three get() calls resolve DatePicker, InterstitialExpirationRepository and
        // RemoteConfig by parameter type.
        InterstitialExpirationImpl(
                get(),
                get(),
                get()
        )
    }

    factory<AdvertisementRepository> {
        AdvertisementRepositoryImpl(
            context = androidContext()
        )
    }

    factory<InterstitialCustomTargeting> {
        InterstitialCustomTargeting(
            auth = get(),
            advertisementRepository = get()
        )
    }
}
