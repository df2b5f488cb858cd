/*
 * ViewModel for the team registration welcome screen that keeps a team repository, a welcome
 * listener and an error presenter in public fields. Calling get launches a coroutine that hands
 * this controller to LoadTeamKt.loadTeam, so the loading step works through these fields. The
 * nested builder only holds a listener, a dispatcher and an Auth.
 */
package com.selvoro.cartolafc.teamview.registration.welcome.controller;

import androidx.lifecycle.ViewModel;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.team.team.repository.TeamRepository;
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl;
import com.selvoro.core.ViewModelScopeKt;

import app.error2.ErrorPresenter;

import org.jetbrains.annotations.NotNull;

public final class TeamRegistrationWelcomeController extends ViewModel {
    @NotNull
    public final TeamRepository repository;
    @NotNull
    public final TeamRegistrationWelcomeListener listener;
    @NotNull
    public final ErrorPresenter dispatcher;

    public TeamRegistrationWelcomeController(@NotNull TeamRepositoryImpl repository,
            @NotNull TeamRegistrationWelcomeListener listener, @NotNull ErrorPresenter dispatcher) {
        this.repository = repository;
        this.listener = listener;
        this.dispatcher = dispatcher;
    }

    @NotNull
    public final void get() {
        // The lambda ignores the scope argument and passes the continuation through. Nothing in
        // this method guards against repeated calls, so each call launches another load.
        ViewModelScopeKt.launchInScope(this, (scope, continuation) -> LoadTeamKt.loadTeam(this, continuation));
    }

    /**
     * Plain mutable holder with no build method of its own here.
     */
    public static final class TeamRegistrationWelcomeControllerBuilder {
        public TeamRegistrationWelcomeListener listener;
        public ErrorPresenter dispatcher;
        public Auth auth;
    }
}
