/*
 * Delivers an int status, two raw lists, a teamsSelector flag, a StatusEnum named allowSorting, a
 * position and an ArrayList of ranking teams; because the lists are raw, their element types are
 * not checked.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller;

import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface StatusListener {

    void onStatusLoaded(
            int status,
            List participantIndex,
            List invitedTeams,
            boolean teamsSelector,
            @NotNull StatusEnum allowSorting,
            int position,
            @NotNull ArrayList rankingTeams
    );
}
