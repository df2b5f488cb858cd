/*
 * Singleton factory that returns a new StatusObservablePresenter, typed as MarketStatusObserver,
 * on each invoke.
 */
package com.selvoro.cartolafc.lineupview.view

import com.selvoro.cartolafc.lineupview.controller.MarketStatusObserver
import com.selvoro.cartolafc.lineupview.presenter.StatusObservablePresenter

internal object MinimumToValuePresenterProvider : Function0<MarketStatusObserver> {
    override fun invoke(): MarketStatusObserver = StatusObservablePresenter()
}
