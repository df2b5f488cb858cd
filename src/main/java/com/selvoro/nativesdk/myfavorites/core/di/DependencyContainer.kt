package com.selvoro.nativesdk.myfavorites.core.di

import android.content.Context
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * The favourites SDK's own Koin container, kept apart from the app's: built once, on the first
 * initialize.
 */
object DependencyContainer {
    lateinit var myFavoritesKoin: KoinApplication

    fun initialize(context: Context) {
        if (!::myFavoritesKoin.isInitialized) {
            myFavoritesKoin = koinApplication(MyFavoritesKoinSetup(context))
        }
    }
}
