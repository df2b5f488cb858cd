/*
 * Each invoke does a Koin lookup through callbacks.get with the given qualifier and parameter
 * supplier and returns the AppInfoProvider; null for either uses Koin's defaults.
 */
package com.selvoro.cartolafc.home

import android.content.ComponentCallbacks
import com.selvoro.core.AppInfoProvider
import org.koin.android.ext.android.get
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class HomeActivityInjectAppInfo(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> AppInfoProvider {
    override fun invoke(): AppInfoProvider {
        return callbacks.get(qualifier, parameters)
    }
}
