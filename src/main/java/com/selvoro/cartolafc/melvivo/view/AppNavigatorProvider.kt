/*
 * Resolves an AppNavigator through Koin each time it is invoked, using the stored qualifier and
 * the optional parameter supplier.
 */
package com.selvoro.cartolafc.melvivo.view

import android.content.ComponentCallbacks
import home.viewmodel.AppNavigator
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters

// Resolves the AppNavigator from Koin's root scope
class AppNavigatorProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> DefinitionParameters)?,
) : () -> AppNavigator {

    /**
     * Resolution happens here rather than in the constructor, so nothing is looked up until invoke
     * is called.
     */
    override fun invoke() = callbacks.getKoin().get<AppNavigator>(qualifier, parameters)
}
