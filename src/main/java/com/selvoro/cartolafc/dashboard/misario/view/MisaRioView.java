package com.selvoro.cartolafc.dashboard.misario.view;

import org.jetbrains.annotations.NotNull;

public interface MisaRioView {
    void onStartersTabClick();

    void onSubstitutesTabClick();

    void onSeeAllAthletesClick();

    /**
     * onStarterClick and onSubstituteClick take the same model type, so only the method name tells
     * them apart.
     */
    void onStarterClick(@NotNull MisaRioAthleteViewModel misaRioAthleteViewModel);

    void onSubstituteClick(@NotNull MisaRioAthleteViewModel misaRioAthleteViewModel);
}
