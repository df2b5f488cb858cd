package com.selvoro.cartolafc.league.detail.classic.controller;

import androidx.lifecycle.E_2;

import app.regulation.Regulation;

import org.jetbrains.annotations.NotNull;

public interface ClassicPageView {
    @NotNull
    E_2 getObservable();

    /**
     * teamId and hasRegulation are boxed and may be null. Only isConfirmationRequired is
     * primitive.
     */
    void showPage(
            Integer teamId,
            Boolean hasRegulation,
            boolean isConfirmationRequired,
            Regulation regulation
    );
}
