/*
 * ViewModel that checks a league name off the main thread: validateName runs runValidateName with
 * async on the IO dispatcher in the view-model scope and returns a Deferred of Boolean. The helper
 * receives this controller and can reach the validator, the view, the session and the reporter
 * through its public fields.
 */
package com.selvoro.cartolafc.league.registration.validatename.controller;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

import leaguename.LeagueNameValidator;
import leaguename.LeagueNameValidator2;
import ui.progress.VisibilityController;
import registration.AnalyticsReporter;

import org.jetbrains.annotations.NotNull;

public final class ValidateLeagueNameController extends ViewModel {
    @NotNull
    public final LeagueNameValidator nameValidator;
    @NotNull
    public final ValidateLeagueNameView view;
    @NotNull
    public final VisibilityController session;
    @NotNull
    public final AnalyticsReporter creationRepository;

    public ValidateLeagueNameController(@NotNull LeagueNameValidator2 nameValidator, @NotNull ValidateLeagueNameView view, @NotNull VisibilityController session,
        @NotNull AnalyticsReporter creationRepository) {
        this.nameValidator = nameValidator;
        this.view = view;
        this.session = session;
        this.creationRepository = creationRepository;
    }

    @NotNull
    public final Deferred<Boolean> validateName(String name, @NotNull String leagueId) {
        // CoroutineStart.DEFAULT schedules the body at once, and the view-model scope cancels it
        // when the view model is cleared.
        return BuildersKt.async(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> ValidateLeagueNameCoroutinesKt.runValidateName(this, name, leagueId, continuation));
    }

    /**
     * Plain holder with public mutable fields; it carries an Auth but no validator.
     */
    public static final class Dependencies {
        public ValidateLeagueNameView view;
        public VisibilityController session;
        public com.selvoro.cartolafc.auth.Auth authService;
        public AnalyticsReporter creationRepository;
    }
}
