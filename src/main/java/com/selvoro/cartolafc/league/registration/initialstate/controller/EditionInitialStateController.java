/*
 * ViewModel that fills the league registration form for the league given by leagueId.
 * setInitialState starts loadLeagueIntoForm in the view-model scope and returns its Deferred, so a
 * caller can await the loading. The helper receives this controller and can reach the name, rules,
 * privacy and avatar emitters, the repository, the session and the error presenter through the
 * public fields. None of these fields is reassigned after construction.
 */
package com.selvoro.cartolafc.league.registration.initialstate.controller;

import state.observable.BooleanEmitter;
import state.observable.PrivacyEmitter;
import state.observable.StringEmitter;
import state.observable.TextEmitter;

import androidx.lifecycle.ViewModel;

import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository;
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepositoryImpl;
import com.selvoro.core.ViewModelScopeKt;
import app.error2.ErrorPresenter;
import registration.AnalyticsReporter;
import registration.RegistrationFormViewModel;
import ui.progress.VisibilityController;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;

public final class EditionInitialStateController extends ViewModel
    implements InitialStateController {
    @NotNull
    public final String leagueId;
    @NotNull
    public final VisibilityController session;
    @NotNull
    public final TextEmitter nameState;
    @NotNull
    public final StringEmitter rulesState;
    @NotNull
    public final PrivacyEmitter settingsState;
    @NotNull
    public final BooleanEmitter avatarState;
    @NotNull
    public final AnalyticsReporter creationRepository;
    @NotNull
    public final LeagueRepository leaguesRepository;
    @NotNull
    public final ErrorPresenter crashReporter;

    /**
     * Takes the concrete RegistrationFormViewModel and MyLeaguesRepositoryImpl but stores them as
     * AnalyticsReporter and LeagueRepository, so the fields expose only those types.
     */
    public EditionInitialStateController(@NotNull String leagueId, @NotNull VisibilityController session, @NotNull TextEmitter nameState, @NotNull StringEmitter rulesState,
        @NotNull PrivacyEmitter settingsState, @NotNull BooleanEmitter avatarState, @NotNull RegistrationFormViewModel creationRepository, @NotNull MyLeaguesRepositoryImpl leaguesRepository, @NotNull ErrorPresenter crashReporter) {
        this.leagueId = leagueId;
        this.session = session;
        this.nameState = nameState;
        this.rulesState = rulesState;
        this.settingsState = settingsState;
        this.avatarState = avatarState;
        this.creationRepository = creationRepository;
        this.leaguesRepository = leaguesRepository;
        this.crashReporter = crashReporter;
    }

    @Override
    @NotNull
    public final Deferred<?> setInitialState() {
        // The returned Deferred belongs to the view-model scope, so clearing the view model
        // cancels an unfinished load.
        return ViewModelScopeKt.asyncInScope(this,
            (scope, continuation) -> EditionInitialStateCoroutineKt.loadLeagueIntoForm(this, continuation));
    }
}
