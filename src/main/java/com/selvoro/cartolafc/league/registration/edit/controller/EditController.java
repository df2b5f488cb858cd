/*
 * ViewModel that submits league edits: editLeague starts a coroutine in the view-model scope and
 * delegates to runEditLeague, which receives this controller and so can reach its leagueId,
 * session, repository and analytics fields.
 */
package com.selvoro.cartolafc.league.registration.edit.controller;

import androidx.lifecycle.ViewModel;

import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository;
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepositoryImpl;
import com.selvoro.core.ViewModelScopeKt;
import league.edit.LeagueEditView;
import ui.progress.VisibilityController;

import org.jetbrains.annotations.NotNull;

public final class EditController extends ViewModel {

    @NotNull
    public final String leagueId;
    @NotNull
    public final VisibilityController session;
    @NotNull
    public final LeagueRepository leaguesRepository;
    @NotNull
    public final LeagueEditView analytics;

    /**
     * Takes MyLeaguesRepositoryImpl but stores it as LeagueRepository.
     */
    public EditController(@NotNull String leagueId, @NotNull VisibilityController session,
        @NotNull MyLeaguesRepositoryImpl leaguesRepository, @NotNull LeagueEditView analytics) {

        this.leagueId = leagueId;
        this.session = session;
        this.leaguesRepository = leaguesRepository;
        this.analytics = analytics;
    }

    /**
     * Argument order differs between this signature and runEditLeague: name and rules come first
     * there, then type and description, so keep them aligned when changing either.
     */
    public final void editLeague(int type, int description, @NotNull String name, @NotNull String rules) {
        ViewModelScopeKt.asyncInScope(this,
            (scope, continuation) -> EditControllerCoroutineKt.runEditLeague(this, name, rules, type, description, continuation));
    }
}
