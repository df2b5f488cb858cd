/*
 * Receives a league detail with a round number, a list of Round entries and an Editorial; the
 * editorial is the only parameter without a @NotNull mark.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail;

import editorial.Editorial;
import round.Round;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DetailRankingListener {

    void onDetailWithRankings(
            @NotNull RoundRobinLeagueDetail detail,
            int round,
            @NotNull List<Round> roundEntries,
            Editorial editorial
    );
}
