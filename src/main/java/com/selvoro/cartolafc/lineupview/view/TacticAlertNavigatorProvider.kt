package com.selvoro.cartolafc.lineupview.view

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.lineup.tactic.TacticAlertNavigator

internal class TacticAlertNavigatorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: cm.a_2?,
    private val parameters: Function0<*>?
) : (() -> TacticAlertNavigator) {

    /**
     * Each call resolves TacticAlertNavigator from Koin again, passing the optional qualifier and
     * parameters through unchanged.
     */
    override fun invoke(): TacticAlertNavigator =
        callbacks
            .getKoin()
            .a
            .c()
            .a(
                parameters,
                TacticAlertNavigator::class,
                qualifier,
            )
}
