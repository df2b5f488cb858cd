/*
 * Declares a callback contract: an implementer receives two Team lists, a single Team and an int
 * position through updateMembers, and exposes a MutableLiveData through getObservable.
 */
package com.selvoro.cartolafc.league.detail.classic.controller;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import league.results.Team;

public interface LordeTiaObserver {

    int DEFAULT_PAGE = 0;

    void updateMembers(
            List<Team> roundsRanking,
            @NotNull List<Team> rankingType,
            Team teams,
            int position
    );

    @NotNull
    MutableLiveData getObservable();
}
