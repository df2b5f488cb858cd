/*
 * Contract for showing a match's status next to the market status: present supplies both, hide
 * clears it, and an untyped LiveData carries the result.
 */
package com.selvoro.cartolafc.melvivo.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.market.status.repository.model.StatusEnum;
import com.selvoro.cartolafc.matches.matches.repository.Match;

import org.jetbrains.annotations.NotNull;

public interface MatchStatusController {

    void present(@NotNull Match match, @NotNull StatusEnum statusMarket);

    void hide();

    @NotNull
    MutableLiveData getObservable();
}
