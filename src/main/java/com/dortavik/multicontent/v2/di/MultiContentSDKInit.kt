/*
 * Used as a KoinApplication setup callback. When invoked, it sets an error-level KoinLogger and
 * the Android context, then loads the network, repository and view model modules.
 */
package com.dortavik.multicontent.v2.di

import android.content.Context
import logger.KoinLogger
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

internal class MultiContentSDKInit(
    private val context: Context,
) : (KoinApplication) -> Unit {

    override fun invoke(koinApplication: KoinApplication) {
        // The logger is set before the modules load, so loading goes through KoinLogger.
        koinApplication.koin._logger = KoinLogger(Level.ERROR)
        koinApplication.androidContext(context)
        koinApplication.koin.loadModules(
            listOf(
                networkModule,
                repositoryModule,
                viewModelModule
            )
        )
        koinApplication.modules(
            listOf(
                networkModule,
                repositoryModule,
                viewModelModule
            )
        )
    }

}
