/*
 * Contract through which a classic league's round and ranking results arrive: onRoundLoaded and
 * onRankingLoaded deliver the data, and the two observe methods return LiveData holders.
 */
package com.selvoro.cartolafc.league.detail.classic.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.sponsors.repository.model.RankingType;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import league.results.Team;

/**
 * Receives loaded round and ranking data and exposes two observables.
 */
public interface ClassicRegulationView {

    void onRoundLoaded(
            Team teams,
            @NotNull List roundStatus,
            RankingType rankingType,
            boolean isFavorite,
            @NotNull ArrayList leaguesData
    );

    /**
     * The List<Team> argument is named rankingType and the RankingType is named data. A position
     * and a nullable count follow.
     */
    void onRankingLoaded(
            Team teams,
            @NotNull List<Team> rankingType,
            RankingType data,
            boolean isFavorite,
            int position,
            Integer count
    );

    @NotNull
    MutableLiveData observeRoundStatus();

    @NotNull
    MutableLiveData observeRanking();
}
