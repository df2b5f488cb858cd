/*
 * Takes a MarketHeaderState and ignores it, so invoking it has no effect.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.header.view.MarketHeaderState

internal object NoOpMarketHeaderClick : (MarketHeaderState) -> Unit {
    override operator fun invoke(p1: MarketHeaderState) {
        // no op
    }
}
