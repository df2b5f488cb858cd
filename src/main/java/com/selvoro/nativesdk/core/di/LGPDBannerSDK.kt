/*
 * Builds and holds a Koin application kept apart from any global Koin. init must run before get or
 * any LGPDBannerKoinComponent lookup.
 */
package com.selvoro.nativesdk.core.di

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

internal object LGPDBannerSDK {
    /**
     * Only init sets this, so reading it through get beforehand throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lgpdBannerKoin: KoinApplication

    fun get(): KoinApplication { return lgpdBannerKoin }

    /**
     * Calling init again replaces the held application with a newly built one.
     */
    fun init(context: Context) {
        lgpdBannerKoin = cookieBannerSDKInit(context)
    }

    private fun cookieBannerSDKInit(context: Context) = koinApplication {
        androidLogger(Level.ERROR)
        androidContext(context)
        val m = listOf(serviceModule,
                repositoryModule,
                useCaseModule,
                viewModelModule)
        // Drop any earlier registration of these modules before loading them
        koin.unloadModules(m)
        modules(m)
    }
}
