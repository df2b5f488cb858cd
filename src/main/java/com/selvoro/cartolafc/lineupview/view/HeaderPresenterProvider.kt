/*
 * Supplies the market header as a function object, building a new MarketHeaderViewModel typed as
 * MarketHeaderView on each invoke.
 */
package com.selvoro.cartolafc.lineupview.view

import com.selvoro.cartolafc.market.header.controller.MarketHeaderView
import market.lineup.MarketHeaderViewModel

internal object HeaderPresenterProvider : () -> MarketHeaderView {
    override fun invoke(): MarketHeaderView {
        return MarketHeaderViewModel()
    }
}
