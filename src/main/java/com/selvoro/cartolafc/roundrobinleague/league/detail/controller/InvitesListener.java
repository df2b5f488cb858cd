/*
 * Delivers a league's invites with its slug and setup values, in this order: a starting ranking
 * quantity, a configuration flag, start and end rounds, and a boolean named hllDayTime.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller;

import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInvite;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface InvitesListener {

    void onInvitesLoaded(
            @NotNull List<RoundRobinLeagueInvite> invites,
            @NotNull String slug,
            int leagueStartQuantityRankings,
            boolean isConfiguration,
            int startRound,
            int endRound,
            boolean hllDayTime
    );
}
