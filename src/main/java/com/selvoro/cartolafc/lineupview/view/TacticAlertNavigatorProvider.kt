/*
 * Resolves a TacticAlertNavigator from the Koin container reached through the given component
 * callbacks, using the stored qualifier and parameters anew on every invocation.
 */
package com.selvoro.cartolafc.lineupview.view

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.lineup.tactic.TacticAlertNavigator

internal class TacticAlertNavigatorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : (() -> TacticAlertNavigator) {

    override fun invoke(): TacticAlertNavigator =
        callbacks.getKoin().get(qualifier, parameters)
}
