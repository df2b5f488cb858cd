/*
 * Each call returns a new MarketHeaderViewModel, typed as MarketHeaderView.
 */
package com.selvoro.cartolafc.market.starter.view

import com.selvoro.cartolafc.market.header.controller.MarketHeaderView
import market.lineup.MarketHeaderViewModel

internal object MarketHeaderPresenterProvider : () -> MarketHeaderView {

    override fun invoke(): MarketHeaderView {
        return MarketHeaderViewModel()
    }
}
