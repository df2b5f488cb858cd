package com.selvoro.cartolafc.league.registration.validatename.controller;

import androidx.lifecycle.V_2;
import androidx.lifecycle.W_2;

import kotlinx.coroutines.P_2;
import kotlinx.coroutines.Y_2;
import kotlinx.coroutines.g_2;

import leaguename.LeagueNameValidator;
import leaguename.LeagueNameValidator2;
import ui.progress.VisibilityController;
import registration.AnalyticsReporter;

import org.jetbrains.annotations.NotNull;

public final class ValidateLeagueNameController extends V_2 {
    @NotNull
    public final LeagueNameValidator nameValidator;
    @NotNull
    public final ValidateLeagueNameView view;
    @NotNull
    public final VisibilityController session;
    @NotNull
    public final AnalyticsReporter creationRepository;

    /**
     * Stores LeagueNameValidator2 under the LeagueNameValidator type, so callers must pass that
     * concrete class.
     */
    public ValidateLeagueNameController(@NotNull LeagueNameValidator2 nameValidator, @NotNull ValidateLeagueNameView view, @NotNull VisibilityController session,
        @NotNull AnalyticsReporter creationRepository) {
        this.nameValidator = nameValidator;
        this.view = view;
        this.session = session;
        this.creationRepository = creationRepository;
    }

    /**
     * name may be null, unlike leagueId. The job receives both, so any null handling happens
     * inside it.
     */
    @NotNull
    public final P_2 validateName(String name, @NotNull String leagueId) {
        // Each call creates a fresh job, and nothing here cancels an earlier one.
        ValidateLeagueNameController$validateName$1 o = new ValidateLeagueNameController$validateName$1(this, name,
                leagueId, null);
        return g_2.a(W_2.a(this), Y_2.c, o, 2);
    }

    /**
     * Mutable holder whose public fields stay null until assigned.
     */
    public static final class Dependencies {
        public ValidateLeagueNameView view;
        public VisibilityController session;
        public com.selvoro.cartolafc.auth.Auth authService;
        public AnalyticsReporter creationRepository;
    }
}
