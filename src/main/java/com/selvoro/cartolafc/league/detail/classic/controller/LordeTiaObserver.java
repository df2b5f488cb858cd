package com.selvoro.cartolafc.league.detail.classic.controller;

import androidx.lifecycle.E_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import results.Team;

public interface LordeTiaObserver {

    /**
     * Interface field, so implicitly public static final and shared by every implementation.
     */
    int DEFAULT_PAGE = 0;

    void onRankingLoaded(
            List<Team> roundsRanking,
            @NotNull List<Team> rankingType,
            Team teams,
            int position
    );

    @NotNull
    E_2 getObservable();
}
