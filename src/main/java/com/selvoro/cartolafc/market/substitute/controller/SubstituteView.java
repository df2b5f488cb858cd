/*
 * View contract for the substitute screen; extending ErrorPresenter brings error display along
 * with the loading, empty, list and single-athlete states.
 */
package com.selvoro.cartolafc.market.substitute.controller;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;
import com.selvoro.cartolafc.matches.matches.repository.Match;
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro;

import app.error2.ErrorPresenter;

import java.util.List;

public interface SubstituteView extends ErrorPresenter {
    public void presentLoading();

    public void hideLoading();

    public void showEmpty();

    /**
     * Receives both the full and the filtered athlete lists together with the replaced athlete,
     * matches, banner configs and a native-ad flag; replacedAthlete, alternative, both banner
     * configs and masterCatList carry no NotNull annotation.
     */
    public void showData(@org.jetbrains.annotations.NotNull List<Athlete> athleteList,
                         @org.jetbrains.annotations.NotNull List<Athlete> filteredAthleteList,
                         Athlete replacedAthlete, @org.jetbrains.annotations.NotNull List<Match> matchList,
                         Boolean alternative, AdvertisementConfig topBannerConfig,
                         AdvertisementConfig bottomBannerConfig, boolean showNativeAd,
                         List<MasterCatLanroTro> masterCatList);

    public void showAthlete(Athlete athlete);
}
