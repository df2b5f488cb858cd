/*
 * Supplies two lists of RankingType, a default set and a current set, both declared non-null.
 */
package com.selvoro.cartolafc.league.detail.classic.controller;

import com.selvoro.cartolafc.sponsors.repository.model.RankingType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ClassicRankingSource {
    @NotNull
    List<RankingType> getDefaultRankingTypes();

    @NotNull
    List<RankingType> getRankingTypes();
}
