/*
 * Creates a fresh MarketPositionsPresenter each time it is invoked.
 */
package com.selvoro.cartolafc.market.starter.view

import app.market.positions.MarketPositionsPresenter

object PositionsHeaderPresenterFactory : () -> MarketPositionsPresenter {
    override fun invoke(): MarketPositionsPresenter = MarketPositionsPresenter()
}
