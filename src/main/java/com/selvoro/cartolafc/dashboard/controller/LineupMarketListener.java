/*
 * Callback for line-up results in three cases: a closed-market output, a reset carrying no data,
 * and an open-market output with score, ranking, two flags and two values. Only the two output
 * parameters are marked non-null.
 */
package com.selvoro.cartolafc.dashboard.controller;

import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput;
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarketOutput;
import com.selvoro.cartolafc.ranking.Ranking;

import org.jetbrains.annotations.NotNull;

public interface LineupMarketListener {
    void onClosedMarketResult(@NotNull LineUpClosedMarketOutput output, Integer number, Double value);

    void onLineupReset();

    void onOpenMarketResult(
        int score,
        Integer number,
        @NotNull LineUpOpenMarketOutput output,
        Ranking ranking,
        boolean firstFlag,
        boolean secondFlag,
        Double firstValue,
        Double secondValue
    );
}
