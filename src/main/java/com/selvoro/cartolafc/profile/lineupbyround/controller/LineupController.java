/*
 * View contract for showing one round's lineup, extending ErrorPresenter so the same screen also
 * presents errors. The nested holder carries an ErrorSnackBarView that is public, mutable and null
 * until set.
 */
package com.selvoro.cartolafc.profile.lineupbyround.controller;

import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput;
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;
import com.selvoro.cartolafc.matches.matches.repository.Match;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.error2.ErrorPresenter;
import app.error2.ErrorSnackBarView;

public interface LineupController extends ErrorPresenter {

    public static final class LineupControllerBinding {
        public ErrorSnackBarView binding;
    }

    /**
     * Gets everything for one round in a single call: lineup, matches, market status, round and
     * total rounds, and two flags.
     */
    void showLineup(
        @NotNull LineUpClosedMarketOutput lineup,
        @NotNull List<Match> matches,
        @NotNull StatusEnum marketStatus,
        int round,
        int totalRounds,
        boolean isDirectionUp,
        boolean isInitialRound
    );

    void refresh();
}
