/*
 * Callback reporting market status, a boxed Integer and the list of matches, with no nullness
 * annotations.
 */
package com.selvoro.cartolafc.dashboard.controller;

import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;
import com.selvoro.cartolafc.matches.matches.repository.Match;

import java.util.List;

public interface MarketStatusListener {
    void onMarketStatus(StatusEnum statusEnum, Integer number, List<Match> matches);
}
