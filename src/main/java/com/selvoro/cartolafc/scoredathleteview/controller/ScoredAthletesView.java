/*
 * Contract for a scored-athletes screen. It can hide itself and exposes two raw MutableLiveData
 * holders for observers. It also renders a list of athletes together with an advertisement config,
 * an attack/defense flag and a map from Integer to Double.
 */
package com.selvoro.cartolafc.scoredathleteview.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;
import com.selvoro.cartolafc.athlete.Athlete;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ScoredAthletesView {

    int DEFAULT_VALUE = 0;

    void hide();

    @NotNull
    MutableLiveData getObservable();

    @NotNull
    MutableLiveData getScoredAthletes();

    /**
     * Only athletes is marked NotNull; the boxed Boolean and the other two arguments carry no such
     * mark and may arrive null.
     */
    void showAthletes(@NotNull List<Athlete> athletes,
                      AdvertisementConfig config,
                      Boolean showAttackDefense,
                      Map<Integer, Double> availability);

}
