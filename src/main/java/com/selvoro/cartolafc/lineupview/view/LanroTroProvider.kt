package com.selvoro.cartolafc.lineupview.view

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class LanroTroProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : (() -> OnDismissListener) {

    /**
     * The first-save listener (OnDismissListener, AppsFlyerTracker in the app module) comes from Koin on every call, using the stored qualifier and parameters.
     */
    override fun invoke(): OnDismissListener =
        callbacks.getKoin().get(qualifier, parameters)
}
