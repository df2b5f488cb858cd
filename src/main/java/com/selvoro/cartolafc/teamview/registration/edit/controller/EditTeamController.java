/*
 * Holds what a team edit needs and starts that edit as a coroutine: team and lineup repositories,
 * a visibility tracker, the edit view and an error presenter. editTeam passes this controller
 * itself to editTeamCoroutine, so the coroutine reaches every collaborator through the public
 * final fields. The controller keeps no state between calls, and each editTeam call launches its
 * own coroutine.
 */
package com.selvoro.cartolafc.teamview.registration.edit.controller;

import androidx.lifecycle.ViewModel;

import app.error2.ErrorPresenter;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.lineup.repository.LineUpRepository;
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl;
import com.selvoro.cartolafc.team.team.Team;
import com.selvoro.cartolafc.team.team.repository.TeamRepository;
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl;
import com.selvoro.core.ViewModelScopeKt;

import ui.progress.VisibilityController;

import org.jetbrains.annotations.NotNull;

public final class EditTeamController extends ViewModel {
    @NotNull
    public final TeamRepository teamRepository;
    @NotNull
    public final VisibilityController tracker;
    @NotNull
    public final EditTeamView editView;
    @NotNull
    public final ErrorPresenter dataSource;
    @NotNull
    public final LineUpRepository lineUpRepository;

    /**
     * Takes the concrete TeamRepositoryImpl and LineUpRepositoryImpl but stores them as the
     * TeamRepository and LineUpRepository interfaces.
     */
    public EditTeamController(
            @NotNull TeamRepositoryImpl teamRepository,
            @NotNull VisibilityController tracker,
            @NotNull EditTeamView editView,
            @NotNull ErrorPresenter dataSource,
            @NotNull LineUpRepositoryImpl lineUpRepository) {
        super();
        this.teamRepository = teamRepository;
        this.tracker = tracker;
        this.editView = editView;
        this.dataSource = dataSource;
        this.lineUpRepository = lineUpRepository;
    }

    /**
     * The work is handed to launchInScope (the views update on the main thread, the requests run on
     * IO), so callers must not assume the team is updated when this returns.
     */
    public final void editTeam(
            @NotNull Team team, @NotNull String teamName, @NotNull String teamAbbreviation, int city) {
        // The coroutine takes city before the two names, unlike this method.
        ViewModelScopeKt.launchInScope(this,
                (scope, continuation) -> EditTeamCoroutineKt.editTeamCoroutine(this, team, city, teamName, teamAbbreviation, continuation));
    }

    /**
     * Public mutable holder for auth, tracker, editView and dataSource. It lists no repositories,
     * and auth is not one of this controller's constructor arguments.
     */
    public static final class Dependencies {
        public Auth auth;
        public VisibilityController tracker;
        public EditTeamView editView;
        public ErrorPresenter dataSource;
    }
}
