/*
 * Dashboard view contract: show or hide an icon-and-label message, and place a league section at a
 * given position together with an experiment.
 */
package com.selvoro.cartolafc.dashboard.view;

import app.experiments.GloboABChosenExperiment;

import org.jetbrains.annotations.NotNull;

public interface DashboardView {

    void showMessage(int icon, @NotNull String label);

    void hideMessage();

    void showLeagueSection(
        int position,
        int leagueId,
        @NotNull String title,
        GloboABChosenExperiment experiment
    );
}
