package com.selvoro.cartolafc.home

import android.content.ComponentCallbacks
import com.selvoro.core.AppInfoProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Null qualifier and parameters are passed to the lookup unchanged. The result is typed Any, so
 * callers must cast it.
 */
class AppInfoInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {

    // Resolves the AppInfoProvider instance from the Koin scope of the given component
    override fun invoke(): Any {
        return callbacks.getKoin().get<AppInfoProvider>(AppInfoProvider::class, qualifier, parameters)
    }
}
