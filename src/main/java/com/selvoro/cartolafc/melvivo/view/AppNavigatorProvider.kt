package com.selvoro.cartolafc.melvivo.view

import android.content.ComponentCallbacks
import home.viewmodel.AppNavigator
import injection.DependencyQualifier
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

// Resolves the AppNavigator from Koin's root scope
class AppNavigatorProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: DependencyQualifier?,
        private val parameters: (() -> ParametersHolder)?,
) : () -> AppNavigator {

    /**
     * Resolved on every call, not cached. A null qualifier or parameters asks for the default
     * binding, and Koin throws if none exists.
     */
    override fun invoke() = callbacks.getKoin().get<AppNavigator>(qualifier, parameters)
}
