/*
 * Callback delivering the line-up output computed for a closed market.
 */
package com.selvoro.cartolafc.dashboard.controller;

import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput;

public interface ClosedMarketListener {
    void onClosedMarket(LineUpClosedMarketOutput lineUpClosedMarketOutput);
}
