/*
 * Wraps a Koin lookup as a no-argument function that returns an AppInfoProvider, resolved through
 * the Koin instance reached from the stored component callbacks.
 */
package com.selvoro.cartolafc.lineupview.view

import android.content.ComponentCallbacks
import com.selvoro.core.AppInfoProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AppInfoProviderInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AppInfoProvider {

    /**
     * Resolves again on every call, passing the stored qualifier and parameters through unchanged.
     */
    override fun invoke(): AppInfoProvider = callbacks.getKoin().get(qualifier, parameters)

}
