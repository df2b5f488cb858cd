/*
 * Resolves an AppNavigator from the Koin instance reachable through the given component,
 * forwarding the optional qualifier and parameters. Each call to invoke repeats the lookup and
 * returns the result typed as Any.
 */
package com.selvoro.cartolafc.dralelio.home

import android.content.ComponentCallbacks
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DralelioHomeActivitySpecialInject1(
    private val `$this_inject`: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any> {

    override fun invoke(): Any =
        `$this_inject`.getKoin().get(AppNavigator::class, qualifier, parameters)
}
