package com.selvoro.cartolafc.home

import android.content.ComponentCallbacks
import com.selvoro.core.AppInfoProvider
import org.koin.android.ext.android.a_2

/**
 * Null qualifier and parameters are passed to the lookup unchanged. The result is typed Any, so
 * callers must cast it.
 */
class AppInfoInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: cm.a_2?,
    private val parameters: Function0<*>?
) : () -> Any {

    // Resolves the AppInfoProvider instance from the Koin scope of the given component
    override fun invoke(): Any {
        return a_2.a(
            callbacks
        ).a.c().a(
            parameters, AppInfoProvider::class, qualifier
        )
    }
}
