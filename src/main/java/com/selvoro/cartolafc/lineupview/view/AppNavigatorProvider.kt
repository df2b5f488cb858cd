package com.selvoro.cartolafc.lineupview.view

import android.content.ComponentCallbacks
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.getKoin

internal class AppNavigatorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: cm.a_2?,
    private val parameters: Function0<*>?
) : (() -> AppNavigator) {

    /**
     * Looks up AppNavigator in the Koin container on every call, with the given qualifier and
     * parameters; nothing is cached.
     */
    override fun invoke(): AppNavigator =
        callbacks
            .getKoin()
            .a
            .c()
            .a(
                parameters,
                AppNavigator::class,
                qualifier,
            )
}
