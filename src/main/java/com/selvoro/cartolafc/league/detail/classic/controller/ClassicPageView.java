/*
 * Shows a page from a team id, two regulation flags and a Regulation. teamId and hasRegulation are
 * boxed and may be null.
 */
package com.selvoro.cartolafc.league.detail.classic.controller;

import androidx.lifecycle.MutableLiveData;

import app.regulation.Regulation;

import org.jetbrains.annotations.NotNull;

public interface ClassicPageView {
    @NotNull
    MutableLiveData getObservable();

    void showPage(
            Integer teamId,
            Boolean hasRegulation,
            boolean isConfirmationRequired,
            Regulation regulation
    );
}
