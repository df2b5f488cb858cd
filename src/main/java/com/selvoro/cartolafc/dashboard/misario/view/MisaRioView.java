package com.selvoro.cartolafc.dashboard.misario.view;

import org.jetbrains.annotations.NotNull;

public interface MisaRioView {
    void showEmpty();

    void showError();

    void showLoading();

    /**
     * showPicks and showPlayers take the same model type, so only the method name tells them
     * apart.
     */
    void showPicks(@NotNull MisaRioAthleteViewModel misaRioAthleteViewModel);

    void showPlayers(@NotNull MisaRioAthleteViewModel misaRioAthleteViewModel);
}
