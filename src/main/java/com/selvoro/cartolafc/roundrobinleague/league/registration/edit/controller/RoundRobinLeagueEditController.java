/*
 * Holds a league id and the collaborators used to edit that league, and turns an edit request into
 * a task started through ViewModelScopeKt.asyncInScope. The constructor only stores references.
 * The task receives the controller itself, so it reads leagueId and the repositories from these
 * fields.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.edit.controller;

import androidx.lifecycle.V_2;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepositoryImpl;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository;
import com.selvoro.core.ViewModelScopeKt;

import ui.progress.VisibilityController;
import usecase.EditStateHolder;
import usecase.EditUseCase;

import org.jetbrains.annotations.NotNull;

public final class RoundRobinLeagueEditController extends V_2 {

    @NotNull
    public final String leagueId;

    @NotNull
    public final VisibilityController resources;

    @NotNull
    public final MyRoundRobinLeaguesRepository myLeaguesRepository;

    @NotNull
    public final EditUseCase editUseCase;

    /**
     * The repository and use case arrive as MyRoundRobinLeaguesRepositoryImpl and EditStateHolder
     * and are kept only under the MyRoundRobinLeaguesRepository and EditUseCase types.
     */
    public RoundRobinLeagueEditController(
            @NotNull String leagueId,
            @NotNull VisibilityController resources,
            @NotNull MyRoundRobinLeaguesRepositoryImpl leagueRepository,
            @NotNull EditStateHolder editUseCase
    ) {
        this.leagueId = leagueId;
        this.resources = resources;
        this.myLeaguesRepository = leagueRepository;
        this.editUseCase = editUseCase;
    }

    @NotNull
    public final void edit(
            Integer round,
            @NotNull String name,
            String description,
            Integer start
    ) {
        // The task gets the values in the order name, description, round, start, not in the
        // round-first order of the method's parameters; whatever asyncInScope returns is
        // discarded.
        ViewModelScopeKt.asyncInScope(this, new RoundRobinLeagueEditController$edit$1(this, name, description, round, start, null));
    }
}
