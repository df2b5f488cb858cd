/*
 * Configures a KoinApplication for the favorites feature with error-only logging, the Android
 * context, and the service, repository, use-case and feed modules.
 */
package com.selvoro.nativesdk.myfavorites.core.di

import android.content.Context

import logger.KoinLogger

import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

internal class MyFavoritesKoinSetup(private val context: Context) : Function1<KoinApplication, Unit> {
    override fun invoke(koinApplication: KoinApplication) {
        // Level.ERROR lets only error-level Koin messages through.
        koinApplication.koin._logger = KoinLogger(Level.ERROR)
        // Binds the constructor's Context so module definitions can resolve it.
        koinApplication.androidContext(context)
        val modules = listOf(serviceModule, repositoryModule, useCaseModule, myFavoritesFeedModule)
        koinApplication.koin.loadModules(modules)
        koinApplication.modules(modules)
    }
}
