/*
 * Sets up a Koin application when called as a function. It gives Koin a logger at error level,
 * binds the Android context, and loads the feature's four modules.
 */
package com.selvoro.videocontent.core.di

import android.content.Context
import logger.KoinLogger
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

internal class VideoContentSdkInit(
    private val context: Context,
) : (KoinApplication) -> Unit {
    override fun invoke(application: KoinApplication) {
        application.koin._logger = KoinLogger(Level.ERROR)
        application.androidContext(context)

        val modules = listOf(
            repositoryModule,
            networkModule,
            useCaseModule,
            viewModelModule,
        )

        application.koin.loadModules(modules)
        application.modules(modules)
    }
}
