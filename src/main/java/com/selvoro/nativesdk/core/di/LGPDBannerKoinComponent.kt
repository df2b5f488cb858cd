/*
 * Points Koin lookups in implementing classes at the SDK's own container.
 */
package com.selvoro.nativesdk.core.di

import org.koin.core.KoinComponent

interface LGPDBannerKoinComponent: KoinComponent {
    override fun getKoin() = LGPDBannerSDK.get().koin
}
