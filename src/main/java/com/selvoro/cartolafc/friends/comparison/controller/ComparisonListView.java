/*
 * Contract for a screen that lists a side-by-side comparison of two closed-market lineups.
 * Implementers expose mutable LiveData for the list items and for the sticky ad. They receive both
 * teams, the market status, the matches, a pro flag and an ad config through showContent.
 */
package com.selvoro.cartolafc.friends.comparison.controller;

import elravex.lineup.cards.LineupItem;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput;
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;
import com.selvoro.cartolafc.matches.matches.repository.Match;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ComparisonListView {
    int INITIAL = 0;

    void hide();

    @NotNull
    MutableLiveData<List<LineupItem>> getItemsObservable();

    @NotNull
    MutableLiveData<AdvertisementViewModel> getStickyAdObservable();

    void showContent(@NotNull LineUpClosedMarketOutput team1,
                     @NotNull LineUpClosedMarketOutput team2,
                     @NotNull StatusEnum status,
                     @NotNull List<Match> matches,
                     boolean isPro,
                     AdvertisementConfig friendSticky);
}
