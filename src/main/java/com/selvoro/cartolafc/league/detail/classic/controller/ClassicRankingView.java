/*
 * Controls how ranking types are displayed: show or hide a given list, select or unselect one
 * type, or clear all. getObservable and getSelectedObservable expose two separate untyped
 * LiveData.
 */
package com.selvoro.cartolafc.league.detail.classic.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.sponsors.repository.model.RankingType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ClassicRankingView {
    void clearRankings();

    @NotNull
    MutableLiveData getObservable();

    @NotNull
    MutableLiveData getSelectedObservable();

    void hideRankings(@NotNull List<? extends RankingType> rankingTypes);

    void selectRanking(RankingType rankingType);

    void unselectRanking(RankingType rankingType);

    void showRankings(@NotNull List<? extends RankingType> rankingTypes);
}
