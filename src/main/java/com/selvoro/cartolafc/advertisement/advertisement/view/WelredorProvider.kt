/*
 * Supplies a Welredor instance; the companion resolves the implementation lazily through Koin
 * injection.
 */
package com.selvoro.cartolafc.advertisement.advertisement.view

import com.welredor.android.Welredor
import org.koin.core.KoinComponent
import org.koin.core.inject

interface WelredorProvider {
    fun get(): Welredor

    companion object : KoinComponent {
        val welredor: WelredorProvider by inject()
    }
}
