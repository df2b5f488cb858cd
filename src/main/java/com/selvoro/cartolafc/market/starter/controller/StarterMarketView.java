/*
 * Contract for the screen that shows the starter market. One call delivers everything needed to
 * draw it, and a second call switches the loading state.
 */
package com.selvoro.cartolafc.market.starter.controller;

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;
import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarketOutput;
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro;
import com.selvoro.cartolafc.matches.matches.repository.Match;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface StarterMarketView {

    /**
     * The athlete list, lineup, matches and favorite ids are declared not null. The two
     * advertisement configs and the final list carry no not-null annotation, so implementations
     * should be ready to receive null for them.
     */
    void showMarket(
            @NotNull List<Athlete> athletes,
            @NotNull LineUpOpenMarketOutput lineUp,
            @NotNull List<Match> matches,
            AdvertisementConfig advertisementConfigTop,
            AdvertisementConfig advertisementConfigBottom,
            boolean isMarketOpen,
            @NotNull List<Integer> favoriteIds,
            int myFavoriteLimit,
            int totalFavoriteLimit,
            boolean isPlayingScouts,
            List<MasterCatLanroTro> masterCatLanroTroList
    );

    void setLoading(boolean isLoading);
}
