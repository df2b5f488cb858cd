/*
 * Builds a Function0 that fetches an AppInfoProvider from a KoinComponent's container when
 * invoked, passing along an optional qualifier and parameter definition.
 */
package com.selvoro.cartolafc.melvivo.controller

import com.selvoro.core.AppInfoProvider
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Lazily resolves the AppInfoProvider from the component's Koin root scope.
private class AthleteControllerBuilderInject(private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?): Function0<AppInfoProvider> {
    /**
     * Each invoke calls get again, so the lookup happens on every call.
     */
    override fun invoke(): AppInfoProvider = thisInject.getKoin().get<AppInfoProvider>(qualifier, parameters)
}
