/*
 * Receives pending downgrade data together with loaded rankings; the nested ControllerDependencies
 * only holds a mutable DowngradeHomeView reference, in its field named interactor.
 */
package com.selvoro.cartolafc.downgrade.controller;

import com.selvoro.cartolafc.ranking.Ranking;

import app.downgrade.DowngradeHomeView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.league4.Pendencies;

public interface DowngradeController2 {

    public static final class ControllerDependencies {
        public DowngradeHomeView interactor;
    }

    void onRankingsLoaded(@NotNull Pendencies pendencies, @NotNull List<Ranking> rankings);
}
