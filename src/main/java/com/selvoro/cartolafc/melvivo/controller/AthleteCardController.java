/*
 * Contract for an athlete card. present takes the athlete, the market status, an optional score,
 * pro and favorite flags, a valuation map and a next-round price, hide clears the card, and a
 * LiveData publishes the card model.
 */
package com.selvoro.cartolafc.melvivo.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.melvivo.athletecard.view.AthleteCardViewModel;
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface AthleteCardController {
    int DEFAULT_INDEX = 0;

    void present(@NotNull Athlete athlete, @NotNull StatusEnum status, Double score, boolean isPro, boolean isFavorite, Map<Integer, Double> valuations, Double nextRoundPrice);

    void hide();

    @NotNull
    MutableLiveData<AthleteCardViewModel> getObservable();
}
