/*
 * Callback for home data: market status arrives alone, while the line-up comes with positions,
 * clubs and a ranking.
 */
package com.selvoro.cartolafc.home.controller;

import com.selvoro.cartolafc.clubs.Club;
import com.selvoro.cartolafc.lineup.repository.LineUpOutput;
import com.selvoro.cartolafc.position.Position;
import com.selvoro.cartolafc.ranking.Ranking;

import java.util.List;

import app.competitions.model.MarketStatus;

import org.jetbrains.annotations.NotNull;

public interface HomeDataCallback {
    void onMarketStatusLoaded(@NotNull MarketStatus result);

    void onLineUpLoaded(
            @NotNull LineUpOutput lineUp,
            @NotNull List<Position> positions,
            @NotNull List<Club> clubs,
            Ranking ranking
    );
}
